/*
 * Looks up a builder by kind in the presenter's builders map and runs it, except for kind 13,
 * which always makes a CouponPresenter; for the top-up kind, the given details become the new
 * screen's result.
 */
package app.ui.factory;

import app.model.TopUpDetails;

import app.screens.OrderViewModel;

import java.util.function.Supplier;

/**
 * Builds the screen of the given kind that the DetailPresenter has registered (3: the delete-account
 * check, 9: the top-up details for what was topped up, 12: a card's details); kind 13 enters a code.
 */
public final class DetailRequest implements Supplier<OrderViewModel> {
	public static final int TOP_UP_DETAILS = 9;
	public final DetailPresenter presenter;
	public final int kind;
	/** What was topped up (kind 9): the built screen's result. */
	public final TopUpDetails details;

	public DetailRequest(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
		this.details = null;
	}

	public DetailRequest(DetailPresenter presenter, TopUpDetails details) {
		this.presenter = presenter;
		this.kind = TOP_UP_DETAILS;
		this.details = details;
	}

	@Override
	public OrderViewModel get() {
		if (kind == 13) {
			return new app.checkout.CouponPresenter(presenter.context);
		}
		Supplier<?> builder = presenter.builders.get(kind);
		// A kind with no registered builder yields null instead of a screen, and the top-up result
		// is then skipped.
		OrderViewModel screen = builder != null ? (OrderViewModel) builder.get() : null;
		if (screen != null && kind == TOP_UP_DETAILS) {
			screen.result = details;
		}
		return screen;
	}
}
