package app.payflow;

import app.checkout.OrderDetailsPresenter;
import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import java.util.function.Supplier;

import wallet.WalletEvent;

/**
 * Builds a child screen of the payment flow for the order: kind 5 its trip details; kind 6 its
 * 3-D Secure check (when the payment asks for one: the bank page), else its details.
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
		if (kind == 6 && order.threeDsUrl != null) {
			return new app.screens.ThreeDsPresenter(presenter.context, order.threeDsUrl, actor.Navigator.Transition.FROM_BOTTOM, io.reactivex.Completable.complete());
		}
		return new OrderDetailsPresenter(presenter.context, order);
	}
}
