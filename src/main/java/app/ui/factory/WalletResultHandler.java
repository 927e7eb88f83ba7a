/*
 * Identity mapping for the wallet flow: apply returns the very screen it receives, and the opener
 * reads whatever the onboarding left on it.
 */
package app.ui.factory;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

/** Hands the finished wallet screen (onboarding) to the parent that opened it. */
public final class WalletResultHandler implements Function<OrderViewModel, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public WalletResultHandler(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(OrderViewModel screen) {
		return screen;
	}
}
