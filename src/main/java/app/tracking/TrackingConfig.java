/*
 * A mutable global mode, 0 unless set.
 */
package app.tracking;

/** How analytics events are tracked (0: to the log, app.analytics.Analytics). */
public final class TrackingConfig {
	public static int mode;

	private TrackingConfig() {
	}
}
