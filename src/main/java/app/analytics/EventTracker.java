/*
 * A thin entry point that hands the event name straight to Analytics.logEvent.
 */
package app.analytics;

/** Logs a plain analytics event (the order options page's wallet events). */
public final class EventTracker {
	private EventTracker() {
	}

	public static void logEvent(String name) {
		Analytics.logEvent(name);
	}
}
