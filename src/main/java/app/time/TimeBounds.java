/*
 * Checks a preorder time against now from the TimeSource, comparing whole minutes so seconds on
 * either side do not matter.
 */
package app.time;

/** The range a preorder time may lie in: from now + minOffset to now + maxOffset, in whole minutes. */
public class TimeBounds {
	/** The latest preorder: seven days ahead. */
	public static long maxOffset = 7L * 24 * 60 * 60000L;

	public final TimeSource timeSource;
	/** The earliest preorder: five minutes ahead. */
	public long minOffset = 5 * 60000L;

	public TimeBounds(TimeSource timeSource) {
		this.timeSource = timeSource;
	}

	/** The time cut down to its minute. */
	public static long toMinute(long time) {
		// 125,000 ms becomes 120,000; negative times move toward zero.
		return time - time % 60000L;
	}

	public boolean isValid(long time) {
		long now = timeSource.currentTimeMillis();
		long minute = toMinute(time);
		// With now at 10:00:30 the earliest allowed minute is 10:05, so 10:05:10 passes and
		// 10:04:59 fails. maxOffset is static, so a change to it applies to every instance.
		return minute >= toMinute(now + minOffset) && minute <= toMinute(now + maxOffset);
	}
}
