/*
 * Holds the presenter and the route being booked. Each get() creates a new PaymentMethodPresenter
 * on the presenter's context for that route, so repeated calls never share a screen.
 */
package app.ui.factory;

import app.payment.checkout.PaymentMethodPresenter;
import app.sync.RouteModel;

import java.util.function.Supplier;

/** Builds a screen for the ride being booked on each get(): kind 3 is the payment-method picker. */
public final class RouteScreenFactory implements Supplier {
	public final DetailPresenter presenter;
	public final RouteModel route;
	public final int kind;

	public RouteScreenFactory(DetailPresenter presenter, RouteModel route, int kind) {
		this.presenter = presenter;
		this.route = route;
		this.kind = kind;
	}

	@Override
	public Object get() {
		return new PaymentMethodPresenter(presenter.context, route);
	}
}
