/*
 * Holds static accessors that pull the onboarding view's subtitle and secondary button out of a
 * view passed in as an Object, for field bindings.
 */
package walletui;

import app.dispatch2.OnboardingView;

import java.util.function.Function;

/** Accessors of the onboarding view's widgets. */
public final class WalletViewRefs {
	/**
	 * The cast means these accessors work only on an OnboardingView; any other object raises
	 * ClassCastException.
	 */
	public static final Function<Object, Object> subtitleText = view -> ((OnboardingView) view).getSubtitle();
	public static final Function<Object, Object> backButton = view -> ((OnboardingView) view).getSecondaryButton();

	private WalletViewRefs() {
	}
}
