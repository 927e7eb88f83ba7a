/*
 * Reads a text by key from the app context, returning the fallback when no app context is set.
 */
package td;

import bi.AppContext;

/** Where a row reads its texts: the app's texts. */
public class TextContext {
	public final AppContext app;

	public TextContext(AppContext app) {
		this.app = app;
	}

	public String getString(String key, String fallback) {
		return app == null ? fallback : app.getString(key, fallback);
	}
}
