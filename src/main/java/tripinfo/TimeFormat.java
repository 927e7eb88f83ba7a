/*
 * Renders a TimeValue's epoch milliseconds as a time-of-day text with the injected DateFormat.
 */
package tripinfo;

import entity.TimeValue;

import java.text.DateFormat;
import java.util.Date;

/** The time of day a trip was at a point ("14:30"); null when that is not known. */
public class TimeFormat {
	public final DateFormat format;

	public TimeFormat(DateFormat format) {
		this.format = format;
	}

	public String format(TimeValue value) {
		// A null value or a non-positive time gives null, so an unknown point shows no time.
		return value == null || value.time() <= 0 ? null : format.format(new Date(value.time()));
	}
}
