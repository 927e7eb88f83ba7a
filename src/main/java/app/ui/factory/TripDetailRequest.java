/*
 * Defers building a trip's details screen: each get() creates a new OrderDetailsPresenter from the
 * request cache's factory and the captured trip.
 */
package app.ui.factory;

import app.checkout.OrderDetailsPresenter;

import java.util.function.Supplier;

import wallet.WalletEvent;

/**
 * Builds the details screen of a trip (OrderDetailsPresenter) on the app state of the request
 * cache. The kind names the caller (3 the trip list, 7 the rating screen).
 */
public final class TripDetailRequest implements Supplier<OrderDetailsPresenter> {
	public final DetailPresenter presenter;
	public final WalletEvent trip;
	public final int kind;

	public TripDetailRequest(DetailPresenter presenter, WalletEvent trip, int kind) {
		this.presenter = presenter;
		this.trip = trip;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OrderDetailsPresenter get() {
		// This reads presenter.requestCache.factory rather than presenter.context, so the request
		// cache must be set by the time get() runs.
		return new OrderDetailsPresenter(presenter.requestCache.factory, trip);
	}
}
