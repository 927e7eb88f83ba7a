/*
 * Shifts a time by the change in offset: with a previous offset of 3 hours and a current one of 1
 * hour, the time moves 2 hours later.
 */
package app.util;

import app.timezone.TimezoneProvider;

/** Time helpers. */
public final class TimeUtils {
	private TimeUtils() {
	}

	/**
	 * Keeps the wall-clock time of a time picked while the device was at previousOffset, now that
	 * the device is at the current offset.
	 */
	public static long adjustForTimezone(long time, long previousOffset) {
		return time + previousOffset - TimezoneProvider.offset();
	}
}
