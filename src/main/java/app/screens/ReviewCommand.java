/*
 * Immutable pair, both values fixed in the constructor.
 */
package app.screens;

/** The view asks to open the trip's review (rating) screen: what builds it, and the request code. */
public class ReviewCommand {
	public final Object screens;
	public final int requestCode;

	public ReviewCommand(Object screens, int requestCode) {
		this.screens = screens;
		this.requestCode = requestCode;
	}
}
