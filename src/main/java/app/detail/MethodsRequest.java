/*
 * Each get builds a new AddCardPresenter from the stored presenter's context and the methods list
 * it was given, reading both at call time, so the same list reference goes to every screen built;
 * kind is stored but get does not read it.
 */
package app.detail;

import app.payment.AddCardPresenter;
import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import java.util.List;
import java.util.function.Supplier;

import model.DeviceId;

/** Builds the add-card screen for the payment gateways a card can be added with. */
public final class MethodsRequest implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final List<DeviceId> methods;
	public final int kind;

	public MethodsRequest(DetailPresenter presenter, List<DeviceId> methods, int kind) {
		this.presenter = presenter;
		this.methods = methods;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OrderViewModel get() {
		return new AddCardPresenter(presenter.context, methods);
	}
}
