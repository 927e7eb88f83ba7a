/*
 * Chooses the wallet screen by kind on each get(). Kind 2, which NavigationStep passes for its
 * onboarding step, creates an OnboardingPresenter. Every other kind creates a WalletPresenter with
 * the flag true.
 */
package app.ui.factory;

import app.checkout.OnboardingPresenter;
import app.checkout.WalletPresenter;
import app.screens.OrderViewModel;

import java.util.function.Supplier;

/** Builds the wallet's screens: kind 2 the first-time onboarding, any other the wallet itself. */
public final class WalletScreens implements Supplier<OrderViewModel> {
	public final DetailPresenter presenter;
	public final int kind;

	public WalletScreens(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public OrderViewModel get() {
		if (kind == 2) {
			return new OnboardingPresenter(presenter.context);
		}
		return new WalletPresenter(presenter.context, true);
	}
}
