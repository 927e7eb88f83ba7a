/*
 * Immutable rate-limit rule exposed through plain getters.
 */
package limits;

/** A rate limit: at most {@code limit} counts under {@code key} within {@code duration} ms. */
public class ExpiryPolicy {
	public final String key;
	/**
	 * For example, limit 5 with duration 60000 allows five counts per key in any 60-second window.
	 */
	public final long limit;
	public final long duration;

	public ExpiryPolicy(String key, long limit, long duration) {
		this.key = key;
		this.limit = limit;
		this.duration = duration;
	}

	public String getKey() {
		return key;
	}

	public long getLimit() {
		return limit;
	}

	public long getDuration() {
		return duration;
	}
}
