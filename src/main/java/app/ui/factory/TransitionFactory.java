/*
 * Builds one of several wallet-event screens from the presenter's context when get() runs,
 * choosing class and transition by the stored type. Types 0, 2 and 4 return cancel or
 * order-details screens with their default transitions. Types 1 and 6 use TO_BOTTOM. Types 3, 5
 * and unknown values give a coupons screen that slides LEFT_TO_RIGHT.
 */
package app.ui.factory;

import app.checkout.CancelOrderPresenter;
import app.checkout.CouponsPresenter;
import app.checkout.OrderDetailsPresenter;
import app.checkout.TripCompleteRatingPresenter;
import app.screens.OrderViewModel;

import java.util.function.Supplier;

import navigation.Transitions;

import wallet.WalletEvent;

public final class TransitionFactory implements Supplier
{
	// Selects which screen variant get() builds
	public final int type;
	/**
	 * Only its context is read, inside get().
	 */
	public final DetailPresenter presenter;
	/**
	 * The same event is passed to every screen class this factory builds.
	 */
	public final WalletEvent event;

	@Override
	public Object get() {
		switch (type) {
		case 0:
			return new CancelOrderPresenter (presenter.context, event);
		case 1: {
			final OrderViewModel screen = new CouponsPresenter (presenter.context, event);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		case 2:
			return new OrderDetailsPresenter (presenter.context, event);
		case 3: {
			final OrderViewModel screen = new CouponsPresenter (presenter.context, event);
			screen.transition = Transitions.Animation.LEFT_TO_RIGHT;
			return screen;
		}
		case 4:
			return new OrderDetailsPresenter (presenter.context, event);
		case 5: {
			final OrderViewModel screen = new CouponsPresenter (presenter.context, event);
			screen.transition = Transitions.Animation.LEFT_TO_RIGHT;
			return screen;
		}
		case 6: {
			final OrderViewModel screen = new TripCompleteRatingPresenter (presenter.context, event);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		// Unlike types 3 and 5, unknown types also turn off dismissal.
		default: {
			final CouponsPresenter screen = new CouponsPresenter (presenter.context, event);
			// updateDismissible runs only when the flag actually changes, so a screen that already
			// starts non-dismissible is left as it is.
			if (screen.dismissible) {
				screen.dismissible = false;
				screen.updateDismissible();
			}
			screen.transition = Transitions.Animation.LEFT_TO_RIGHT;
			return screen;
		}
		}
	}

	/**
	 * Every value of type stores the same references, and none is rejected.
	 */
	public TransitionFactory (DetailPresenter presenter, WalletEvent event, int type) {
		this.type = type;
		switch (type) {
		case 0:
			this.presenter = presenter;
			this.event = event;
			break;
		case 1:
			this.presenter = presenter;
			this.event = event;
			break;
		case 2:
			this.presenter = presenter;
			this.event = event;
			break;
		case 3:
			this.presenter = presenter;
			this.event = event;
			break;
		case 4:
			this.presenter = presenter;
			this.event = event;
			break;
		case 5:
			this.presenter = presenter;
			this.event = event;
			break;
		case 6:
			this.presenter = presenter;
			this.event = event;
			break;
		default:
			this.presenter = presenter;
			this.event = event;
			break;
		}
	}
}
