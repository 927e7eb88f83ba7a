/*
 * Builds a checkout screen for a RouteModel from the presenter's context when get() runs, with the
 * class chosen by the stored type. Type 0 gives a details screen and type 1 a stops screen, and
 * both keep the transitions their constructors set. Type 2 and every other value give a
 * payment-method screen with a FADE transition.
 */
package app.ui.factory;

import app.checkout.DefaultDetailsPresenter;
import app.checkout.StopsPresenter;
import app.payment.checkout.PaymentMethodPresenter;
import app.screens.OrderViewModel;
import app.sync.RouteModel;

import java.util.function.Supplier;

import navigation.Transitions;

/**
 * Supplier is used raw, so get() returns Object and the caller must cast the result.
 */
public final class FadeFactory implements Supplier
{
	// Selects which screen variant get() builds
	public final int type;
	/**
	 * Only presenter.context is read, and only in get(), so a null presenter fails there.
	 */
	public final DetailPresenter presenter;
	/**
	 * The same RouteModel reference is passed to whichever screen get() builds.
	 */
	public final RouteModel route;

	@Override
	public Object get() {
		switch (type) {
		case 0:
			return new DefaultDetailsPresenter (presenter.context, route);
		case 1:
			return new StopsPresenter (presenter.context, route);
		case 2: {
			final OrderViewModel screen = new PaymentMethodPresenter (presenter.context, route);
			screen.transition = Transitions.Animation.FADE;
			return screen;
		}
		// Because of this branch, out-of-range types give the same result as type 2 instead of
		// failing.
		default: {
			final OrderViewModel screen = new PaymentMethodPresenter (presenter.context, route);
			screen.transition = Transitions.Animation.FADE;
			return screen;
		}
		}
	}

	/**
	 * Every type stores the same two references.
	 */
	public FadeFactory (DetailPresenter presenter, RouteModel route, int type) {
		this.type = type;
		switch (type) {
		case 0:
			this.presenter = presenter;
			this.route = route;
			break;
		case 1:
			this.presenter = presenter;
			this.route = route;
			break;
		case 2:
			this.presenter = presenter;
			this.route = route;
			break;
		default:
			this.presenter = presenter;
			this.route = route;
			break;
		}
	}
}
