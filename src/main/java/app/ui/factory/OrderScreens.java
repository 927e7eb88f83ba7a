/*
 * Defers building the wallet screen. Each get() creates a new WalletPresenter on the presenter's
 * context with the flag true, the same screen WalletScreens builds for any kind other than 2.
 */
package app.ui.factory;

import app.checkout.WalletPresenter;
import app.screens.OrderViewModel;

import java.util.function.Supplier;

import model.DeviceId;

/** Builds the screen of the passenger's open bill (kind 0: the wallet, where the debt is paid). */
public final class OrderScreens implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final DeviceId order;
	public final int kind;

	public OrderScreens(DetailPresenter presenter, DeviceId order, int kind) {
		this.presenter = presenter;
		this.order = order;
		this.kind = kind;
	}

	@Override
	public OrderViewModel get() {
		return new WalletPresenter(presenter.context, true);
	}
}
