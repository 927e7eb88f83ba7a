package app.dispatch;

import com.google.protobuf.GeneratedMessageLite;

import io.reactivex.Maybe;

import limits.ExpiryPolicy;

import time.TimeSource;

/** Keeps a {@link CounterState} in memory, backed by file storage, and checks counter expiry. */
public class ExpiringCache {

  /**
   * The protobuf default instance, with no fields set. It is shared by all callers.
   */
  public static final CounterState DEFAULT_STATE = CounterState.getDefaultInstance();
  public Maybe<CounterState> cache = Maybe.empty();
  public final ProtoStorage store;
  public final TimeSource clock;

  /**
   * Generates a new counter stamped with the current time.
   *
   * @return counter with value 0 and the current time
   */
  public final TimedCounter newTimestamp() {
    // The clock is read once, so the stored timestamp is a single instant.
    long now = clock.now();
    return TimedCounter.newBuilder().setValue(0L).setTimestamp(now).build();
  }

  /**
   * Creates an instance of ExpiringCache.
   *
   * @param store storage implementation.
   * @param clock time source.
   */
  public ExpiringCache(ProtoStorage store, TimeSource clock) {
    this.store = store;
    this.clock = clock;
  }

  /**
   * Get latest cache state from memory, or fallback to file store if nonexistent.
   */
  public final Maybe<CounterState> loadState() {
    return cache
        .switchIfEmpty(store.read(CounterState.parser())
            .doOnSuccess(new ValueConsumer(this, 0)))
        .doOnError(new ValueConsumer(this, 1));
  }

  /**
   * Returns whether more time than the policy allows has passed since the counter's timestamp.
   *
   * @param timestamp counter holding its start time
   * @param policy defines the end of validity
   * @return {@code true} if expired {@code false} otherwise
   */
  public final boolean isExpired(TimedCounter timestamp, ExpiryPolicy policy) {
    // The comparison is strict and assumes the clock and the policy use the same unit. Example:
    // timestamp 1000 and duration 500 give false at now 1500 and true at now 1501.
    return clock.now() - timestamp.getTimestamp() > policy.getDuration();
  }
}
