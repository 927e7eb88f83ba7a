package app.detail;

import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import java.util.function.Supplier;

/** Builds the screen the DetailPresenter has registered under the kind (12: a card's details, 13: enter a code). */
public final class DetailRequest implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final int kind;

	public DetailRequest(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public OrderViewModel get() {
		if (kind == 13) {
			return new app.checkout.CouponPresenter(presenter.context);
		}
		return (OrderViewModel) new app.ui.factory.DetailRequest(presenter, kind).get();
	}
}
