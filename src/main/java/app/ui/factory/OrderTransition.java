/*
 * Wraps TransitionFactory so the caller's kind is translated before the screen is built.
 */
package app.ui.factory;

import java.util.function.Supplier;

import wallet.WalletEvent;

/**
 * Builds the screen an order's details move to; kind 2 is the cancel screen (TransitionFactory's
 * type 0) of the order.
 */
public final class OrderTransition implements Supplier {
	public final DetailPresenter presenter;
	public final WalletEvent order;
	public final int kind;

	public OrderTransition(DetailPresenter presenter, WalletEvent order, int kind) {
		this.presenter = presenter;
		this.order = order;
		this.kind = kind;
	}

	@Override
	public Object get() {
		// Kind 2 becomes TransitionFactory type 0 and any other kind passes through unchanged, so
		// kind 5 asks for type 5.
		return new TransitionFactory(presenter, order, kind == 2 ? 0 : kind).get();
	}
}
