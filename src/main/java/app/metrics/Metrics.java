/*
 * Holds process-wide analytics settings in static fields that any code can read or change;
 * setTiming replaces the send timing, which starts as BATCHED.
 */
package app.metrics;

/** The analytics settings: flags read before an event is logged, and when events are sent. */
public final class Metrics {
	public static int flags;
	public static Timing timing = Timing.BATCHED;

	private Metrics() {
	}

	public static void setTiming(Timing value) {
		timing = value;
	}
}
