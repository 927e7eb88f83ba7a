/*
 * Holds a trip list's order code and builds the Comparator that ObservableList uses to place items
 * by WalletEvent.sortTime.
 */
package app.collection;

import java.util.Comparator;

import wallet.WalletEvent;

/**
 * How a trip list is ordered: of(1) newest first (completed trips), of(2) soonest first (upcoming
 * trips, by their scheduled time).
 */
public final class ListConfig {
	public final int order;

	private ListConfig(int order) {
		this.order = order;
	}

	public static ListConfig of(int order) {
		return new ListConfig(order);
	}

	public Comparator<Object> comparator() {
		Comparator<Object> byTime = Comparator.comparingLong(item -> item instanceof WalletEvent ? ((WalletEvent) item).sortTime() : 0L);
		// Every order other than 1 gives the ascending comparator, not just order 2.
		return order == 1 ? byTime.reversed() : byTime;
	}
}
