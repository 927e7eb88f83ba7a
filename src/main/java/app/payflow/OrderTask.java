/*
 * Supplies, on demand, the child screen for one order in the payment flow. get checks the kind
 * and, for kind 6, whether the order carries a 3-D Secure address, then builds the matching
 * presenter from the parent's context.
 */
package app.payflow;

import app.checkout.OrderDetailsPresenter;
import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import java.util.function.Supplier;

import wallet.WalletEvent;

/**
 * Builds a child screen of the payment flow for the order: kind 5 its trip details; kind 6 its
 * 3-D Secure check (when the payment asks for one: the bank page), else none.
 */
public final class OrderTask implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final WalletEvent order;
	public final int kind;

	public OrderTask(DetailPresenter presenter, WalletEvent order, int kind) {
		this.presenter = presenter;
		this.order = order;
		this.kind = kind;
	}

	@Override
	public OrderViewModel get() {
		// The bank page gets its cancel action as the ThreeDsCancel send for this order id,
		// reduced to completion only and observed on the main thread.
		if (kind == 6 && order.threeDsUrl != null) {
			// Its cancel drops the payment on the backend (the screen closes once it has).
			app.state.AppState state = (app.state.AppState) presenter.context.state;
			return new app.screens.ThreeDsPresenter(presenter.context, order.threeDsUrl, actor.Navigator.Transition.FROM_BOTTOM,
					state.send(new messages.ThreeDsCancel(order.getId().value)).ignoreElement().observeOn(app.payment.AddCardPresenter.MAIN));
		}
		// Kind 6 without a URL returns null, so callers must read null as "no check needed"; every
		// other kind gets the trip details.
		return kind == 6 ? null : new OrderDetailsPresenter(presenter.context, order);
	}
}
