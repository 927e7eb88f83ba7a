/*
 * Defines the clock the preorder picker uses. The default methods chain defaultTime to currentTime
 * to currentTimeMillis, so overriding one changes those that build on it.
 */
package app.time;

/** The clock a preorder time is picked against. */
public interface TimeSource {
	/** Now, in ms. */
	long currentTimeMillis();

	/** Now, as the picker counts it (ms). */
	default long currentTime() {
		return currentTimeMillis();
	}

	/** The time the picker starts from (ms). */
	default long defaultTime() {
		return currentTime();
	}

	/** The offset from UTC of the zone the times are in (ms). */
	long timezoneOffset();

	/** The text telling in which zone the times are. */
	String timezoneHint();
}
