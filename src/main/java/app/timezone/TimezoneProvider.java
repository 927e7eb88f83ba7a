/*
 * Reads the offset of the device's default zone from UTC at the present instant, daylight saving
 * included.
 */
package app.timezone;

import java.util.TimeZone;

/** The device's current time-zone offset. */
public final class TimezoneProvider {
	private TimezoneProvider() {
	}

	/** The offset from UTC of the device's zone now, in ms. */
	public static long offset() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis());
	}
}
