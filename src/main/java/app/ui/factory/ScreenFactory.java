/*
 * Resolves a kind to a screen on each get(). Two kinds are built directly on the presenter's
 * context, and the rest fall back to presenter.builders.
 */
package app.ui.factory;

import app.checkout.CardsPresenter;
import app.checkout.PaymentAmountPresenter;
import app.screens.OrderViewModel;

import java.util.function.Supplier;

/**
 * Builds a screen by kind: 4 the saved cards (with tips), 5 the default tip; other kinds are the
 * screens the DetailPresenter has registered under that kind.
 */
public final class ScreenFactory implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final int kind;

	public ScreenFactory(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OrderViewModel get() {
		switch (kind) {
			case 4:
				return new CardsPresenter(presenter.context, true);
			case 5:
				return new PaymentAmountPresenter(presenter.context);
			default: {
				Supplier<?> builder = presenter.builders.get(kind);
				// A registered builder must produce an OrderViewModel, or this cast throws
				// ClassCastException; an unregistered kind yields null.
				return builder != null ? (OrderViewModel) builder.get() : null;
			}
		}
	}
}
