/*
 * Counts reload calls in loads, which starts at zero and grows by one per call.
 */
package pages;

/** A page that reloads its content. */
public class ListPage {
	public int loads;

	public void reload() {
		loads++;
	}
}
