/*
 * Returns one Maybe per closed screen. While the tracker's disposables are live, the closed screen
 * passes through unchanged; once they are disposed, the Maybe completes empty and nothing
 * downstream reacts.
 */
package app.sync;

import app.orders.OrderStatusTracker;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * After a screen the order tracker loaded has closed: hands the closed screen on (its exit mode
 * decides the next state), unless the tracker has stopped meanwhile.
 */
public class OrderSync implements Function<Object, Maybe<Object>> {
	public final OrderStatusTracker tracker;

	public OrderSync(OrderStatusTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public Maybe<Object> apply(Object closed) {
		return tracker.disposables.isDisposed() ? Maybe.empty() : Maybe.just(closed);
	}
}
