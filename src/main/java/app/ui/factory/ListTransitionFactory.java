/*
 * Builds an order-history screen from the presenter's context and a List when get() runs. Types 0,
 * 1 and 2 produce identical TO_BOTTOM screens, and unknown types reach case 0 through the default
 * label, so every type yields the same result.
 */
package app.ui.factory;

import app.checkout.OrderHistoryPresenter;
import app.screens.OrderViewModel;

import java.util.function.Supplier;

import java.util.List;

import navigation.Transitions;

public final class ListTransitionFactory implements Supplier
{
	/**
	 * The List is raw, so its element type is not checked here, and it reaches
	 * OrderHistoryPresenter exactly as it was passed.
	 */
	public final List items;
	/**
	 * Only its context is read, inside get().
	 */
	public final DetailPresenter presenter;
	// Selects which screen variant get() builds
	public final int type;

	@Override
	public Object get() {
		switch (type) {
		default:
		case 0: {
			final OrderViewModel screen = new OrderHistoryPresenter (presenter.context, items);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		case 1: {
			final OrderViewModel screen = new OrderHistoryPresenter (presenter.context, items);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		case 2: {
			final OrderViewModel screen = new OrderHistoryPresenter (presenter.context, items);
			screen.transition = Transitions.Animation.TO_BOTTOM;
			return screen;
		}
		}
	}

	public ListTransitionFactory (DetailPresenter presenter, List items, int type) {
		this.type = type;
		// Each branch stores the same two references, so type only matters later in get().
		switch (type) {
		case 0:
			this.presenter = presenter;
			this.items = items;
			break;
		case 1:
			this.presenter = presenter;
			this.items = items;
			break;
		default:
			this.presenter = presenter;
			this.items = items;
			break;
		}
	}
}
