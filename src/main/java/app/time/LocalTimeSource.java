/*
 * Gives the device clock together with the offset and a readable hint for the configured zone
 * rather than the device's own.
 */
package app.time;

import java.util.Locale;
import java.util.TimeZone;

/** The device clock, with times in the given zone (the service region's). */
public class LocalTimeSource implements TimeSource {
	public final TimeZone zone;

	public LocalTimeSource(TimeZone zone) {
		this.zone = zone;
	}

	@Override
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	@Override
	public long timezoneOffset() {
		// Taken at the current instant, so daylight saving is included when in effect.
		return zone.getOffset(currentTimeMillis());
	}

	@Override
	public String timezoneHint() {
		long minutes = timezoneOffset() / 60000L;
		// Splits the minutes into hours and minutes with the sign in front. -10,800,000 ms is -180
		// minutes and gives "GMT-03:00"; +5:30 is 330 minutes and gives "GMT+05:30".
		return String.format(Locale.US, "%s (GMT%s%02d:%02d)", zone.getID(), minutes < 0 ? "-" : "+",
				Math.abs(minutes) / 60, Math.abs(minutes) % 60);
	}
}
