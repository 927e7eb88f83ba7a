/*
 * Answers whether a display limit has been reached and records one more display, both over the
 * counter state held by ExpiringCache. Each call loads the stored state, using the default state
 * when none is stored. It then reads the counter under the limit's key, using a fresh counter from
 * newTimestamp when that key is absent.
 */
package app.dispatch;

import io.reactivex.Completable;
import io.reactivex.Single;

import limits.ExpiryPolicy;

/** Counts displays per limit key in the counter store and tells when a limit is reached. */
public class RateLimiter {
	public final ExpiringCache counters;

	public RateLimiter(ExpiringCache counters) {
		this.counters = counters;
	}

	/** True when the limit's counter, within its duration, has reached the limit. */
	public Single<Boolean> isRateLimited(ExpiryPolicy limit) {
		// The filter keeps the counter when it has expired or is still under the limit. isEmpty
		// therefore gives true only when the counter was dropped, meaning it has not expired and
		// its value is at or above the limit. With a limit of 3, a live counter at 3 gives true
		// and one at 2 gives false.
		return counters.loadState()
				.defaultIfEmpty(ExpiringCache.DEFAULT_STATE)
				.map(state -> state.getLimitsOrDefault(limit.getKey(), counters.newTimestamp()))
				.filter(counter -> counters.isExpired(counter, limit) || counter.getValue() < limit.getLimit())
				.isEmpty();
	}

	/** Adds one to the limit's counter, starting a new one when it expired. */
	public Completable increment(ExpiryPolicy limit) {
		return counters.loadState()
				.defaultIfEmpty(ExpiringCache.DEFAULT_STATE)
				.flatMapCompletable(state -> {
					TimedCounter counter = state.getLimitsOrDefault(limit.getKey(), counters.newTimestamp());
					// An expired counter is replaced by a fresh one before the bump, so counting
					// starts again for the new period.
					if (counters.isExpired(counter, limit)) counter = counters.newTimestamp();
					TimedCounter bumped = counter.toBuilder().setValue(counter.getValue() + 1).build();
					CounterState updated = state.toBuilder().putLimits(limit.getKey(), bumped).build();
					// The updated state goes to ValueConsumer only after the file write completes.
					// A failed write skips that step and errors the Completable.
					return counters.store.write(updated).doOnComplete(() -> new ValueConsumer(counters, 0).accept(updated));
				});
	}
}
