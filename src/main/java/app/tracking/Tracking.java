/*
 * A fixed default tracking level of 1.
 */
package app.tracking;

/** The analytics tracking level the screens read before they log an event. */
public final class Tracking {
	public static final int DEFAULT_LEVEL = 1;

	private Tracking() {
	}
}
