/*
 * Passes only OrderUpdate items whose orderId equals the tracked event's id; items of any other
 * type are dropped, and a null tracked id throws on equals.
 */
package app.sync;

import events.OrderUpdate;

import io.reactivex.functions.Predicate;

import wallet.WalletEvent;

/** Lets through the updates of one order. */
public final class OrderMatcher implements Predicate<Object> {
	public final WalletEvent order;

	public OrderMatcher(WalletEvent order) {
		this.order = order;
	}

	@Override
	public boolean test(Object update) {
		return update instanceof OrderUpdate && order.getId().equals(((OrderUpdate) update).orderId);
	}
}
