/*
 * Immutable command that pairs an untyped screen builder with the request code to open it under.
 */
package kj;

/** The view asks to open the after-trip summary (payment) screen: what builds it, and the request code. */
public class SummaryCommand {
	public final Object screens;
	public final int requestCode;

	public SummaryCommand(Object screens, int requestCode) {
		this.screens = screens;
		this.requestCode = requestCode;
	}
}
