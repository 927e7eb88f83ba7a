/*
 * Defers building the order history screen. The presenter and order list are captured when the
 * factory is made, and each get() creates a new OrderHistoryPresenter from the presenter's context
 * and that list.
 */
package app.ui.factory;

import app.checkout.OrderHistoryPresenter;
import app.screens.OrderViewModel;

import java.util.List;
import java.util.function.Supplier;

import model.DeviceId;

/** Builds the list screen of the given orders (null: all of them). */
public final class OrderListScreens implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final List<DeviceId> orders;
	public final int kind;

	public OrderListScreens(DetailPresenter presenter, List<DeviceId> orders, int kind) {
		this.presenter = presenter;
		this.orders = orders;
		this.kind = kind;
	}

	@Override
	public OrderViewModel get() {
		return new OrderHistoryPresenter(presenter.context, orders);
	}
}
