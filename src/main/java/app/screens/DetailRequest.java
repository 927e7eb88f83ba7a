package app.screens;

import app.model.TopUpDetails;
import app.ui.factory.DetailPresenter;

import java.util.function.Supplier;

/** Builds the top-up details screen the DetailPresenter has registered (kind 9) for what was topped up. */
public final class DetailRequest implements Supplier<OrderViewModel> {
	public static final int TOP_UP_DETAILS = 9;
	public final DetailPresenter presenter;
	public final TopUpDetails details;

	public DetailRequest(DetailPresenter presenter, TopUpDetails details) {
		this.presenter = presenter;
		this.details = details;
	}

	@Override
	public OrderViewModel get() {
		Supplier<?> builder = presenter.builders.get(TOP_UP_DETAILS);
		OrderViewModel screen = builder != null ? (OrderViewModel) builder.get() : null;
		if (screen != null) {
			screen.result = details;
		}
		return screen;
	}
}
