/*
 * Resolves a navigation step to a screen on each get(). Step 14 goes straight to the wallet
 * onboarding through WalletScreens with kind 2. Any other step is handed to the builder registered
 * in presenter.builders, and an unregistered step gives null.
 */
package app.ui.factory;

import java.util.function.Supplier;

/** Builds the screen of a navigation step: 14 the wallet onboarding, others what the DetailPresenter has registered under that step. */
public final class NavigationStep implements Supplier {
	/** The wallet's first-time onboarding. */
	public static final int ONBOARDING = 14;
	public final DetailPresenter presenter;
	public final int step;

	public NavigationStep(DetailPresenter presenter, int step) {
		this.presenter = presenter;
		this.step = step;
	}

	@Override
	public Object get() {
		if (step == ONBOARDING) {
			return new WalletScreens(presenter, 2).get();
		}
		Supplier<?> builder = presenter.builders.get(step);
		return builder != null ? builder.get() : null;
	}
}
