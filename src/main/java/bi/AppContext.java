/*
 * Reads an app text by its key, falling back to a given default.
 */
package bi;

/** The app's texts as a view presenter reads them (bi.Environment). */
public interface AppContext {
	String getString(String key, String fallback);
}
