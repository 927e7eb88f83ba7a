/*
 * Compares two trip points by time alone.
 */
package util;

import entity.TimeValue;

/** Comparisons of trip points by their times. */
public final class TimeValues {
	private TimeValues() {
	}

	/** Both null, or both at the same time. */
	public static boolean same(TimeValue a, TimeValue b) {
		// Only time() is compared, so points at different places with the same time count as the
		// same.
		return a == null ? b == null : b != null && a.time() == b.time();
	}
}
