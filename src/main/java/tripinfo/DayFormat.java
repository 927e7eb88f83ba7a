/*
 * Turns epoch milliseconds into a date text through the injected DateFormat.
 */
package tripinfo;

import java.text.DateFormat;
import java.util.Date;

/** A trip's date ("May 1, 2024"); null for none. */
public class DayFormat {
	public final DateFormat format;

	public DayFormat(DateFormat format) {
		this.format = format;
	}

	public String format(long time) {
		// Zero or negative times mean no date, so they give null instead of a 1970 date.
		return time <= 0 ? null : format.format(new Date(time));
	}
}
