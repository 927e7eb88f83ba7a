/*
 * Builds an order-history screen from the presenter's context and a SelectionArgs value when get()
 * runs, with the variant chosen by the type stored at construction. Types 0, 1 and 3 set a
 * TO_BOTTOM transition. Any unknown type also gets TO_BOTTOM, because the default label falls into
 * case 0. Type 2 returns the screen with whatever transition its constructor set.
 */
package app.ui.factory;

import androidx.appcompat.widget.SelectionArgs;

import app.checkout.OrderHistoryPresenter;
import app.screens.OrderViewModel;

import java.util.function.Supplier;

import navigation.Transitions;

/**
 * Supplier is used raw, so get() returns Object and the caller must cast the result.
 */
public final class BottomTransitionFactory implements Supplier
{
	// Selects which screen variant get() builds
	public final int type;
	/**
	 * Only its context is read, and only inside get(), so a null presenter fails there rather than
	 * at construction.
	 */
	public final DetailPresenter presenter;
	/**
	 * Passed unchanged to every OrderHistoryPresenter that get() builds.
	 */
	public final SelectionArgs toolbar;

	@Override
	public Object get() {
		switch (type) {
		default:
		case 0: {
			final OrderViewModel screen = new OrderHistoryPresenter (presenter.context, toolbar);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		case 1: {
			final OrderViewModel screen = new OrderHistoryPresenter (presenter.context, toolbar);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		// This is the only type that leaves the transition untouched.
		case 2:
			return new OrderHistoryPresenter (presenter.context, toolbar);
		case 3: {
			final OrderViewModel screen = new OrderHistoryPresenter (presenter.context, toolbar);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		}
	}

	/**
	 * Every value of type stores the same two references, and none is rejected.
	 */
	public BottomTransitionFactory (DetailPresenter presenter, SelectionArgs toolbar, int type) {
		this.type = type;
		switch (type) {
		case 0:
			this.presenter = presenter;
			this.toolbar = toolbar;
			break;
		case 1:
			this.presenter = presenter;
			this.toolbar = toolbar;
			break;
		case 2:
			this.presenter = presenter;
			this.toolbar = toolbar;
			break;
		default:
			this.presenter = presenter;
			this.toolbar = toolbar;
			break;
		}
	}
}
