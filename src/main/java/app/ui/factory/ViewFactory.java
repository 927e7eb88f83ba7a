/*
 * Builds a coupon-activation or transactions screen for a DeviceId from the presenter's context
 * when get() runs. Types 0, 1 and unknown values assign the id to wallet, and type 3 assigns it to
 * account, both with a TO_BOTTOM transition. Type 2 passes the id to a transactions screen and
 * keeps that screen's default transition.
 */
package app.ui.factory;

import app.checkout.CouponActivationPresenter;
import app.checkout.TransactionsPresenter;

import java.util.function.Supplier;

import model.DeviceId;

import navigation.Transitions;

public final class ViewFactory implements Supplier
{
	// Selects which screen variant get() builds
	public final int type;
	public final DetailPresenter presenter;
	/**
	 * Used as wallet, as account, or as a constructor argument, depending on type.
	 */
	public final DeviceId id;

	@Override
	public Object get() {
		switch (type) {
		// Unknown types fall through to case 0, which sets wallet.
		default:
		case 0: {
			final CouponActivationPresenter screen = new CouponActivationPresenter (presenter.context);
			screen.wallet = id;
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		case 1: {
			final CouponActivationPresenter screen = new CouponActivationPresenter (presenter.context);
			screen.wallet = id;
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		case 2:
			// Here the id goes in through the constructor rather than a field, and no transition
			// is set.
			return new TransactionsPresenter (presenter.context, id);
		case 3: {
			final CouponActivationPresenter screen = new CouponActivationPresenter (presenter.context);
			// Type 3 sets account instead of wallet, so wallet keeps whatever the
			// constructor left in it.
			screen.account = id;
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		}
	}

	public ViewFactory (DetailPresenter presenter, DeviceId id, int type) {
		this.type = type;
		// Every branch stores the same two references; type is only read in get().
		switch (type) {
		case 0:
			this.presenter = presenter;
			this.id = id;
			break;
		case 1:
			this.presenter = presenter;
			this.id = id;
			break;
		case 2:
			this.presenter = presenter;
			this.id = id;
			break;
		default:
			this.presenter = presenter;
			this.id = id;
			break;
		}
	}
}
