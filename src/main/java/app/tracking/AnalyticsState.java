/*
 * A mutable global level, 0 at start, that any code can change for all readers.
 */
package app.tracking;

/** How much the app reports to analytics (0: all events). */
public final class AnalyticsState {
	public static int LEVEL = 0;

	private AnalyticsState() {
	}
}
