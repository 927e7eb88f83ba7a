/*
 * Holds one Time formatter that is shared by every caller of time().
 */
package app.text;

/** The screens' number formats. */
public class Formatters {
	private final Time time = new Time();

	public Time time() {
		return time;
	}

	/** Durations. */
	public static class Time {
		/** A whole number of minutes as shown before the unit. */
		public String formatMinutes(long minutes) {
			// Plain decimal, so 90 gives "90".
			return String.valueOf(minutes);
		}
	}
}
