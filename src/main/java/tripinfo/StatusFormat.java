/*
 * Puts a time text into a pattern, or passes the time through when there is no pattern.
 */
package tripinfo;

/** A status line around a time ("Payment since %s"). */
public class StatusFormat {
	public final String pattern;

	public StatusFormat(String pattern) {
		this.pattern = pattern;
	}

	public String format(String time) {
		// With pattern "Payment since %s" and time "14:30" this gives Payment since 14:30. The
		// default locale is used.
		return pattern == null ? time : String.format(pattern, time);
	}
}
