/*
 * Each test opens the wallet onboarding from a fresh AppDriver and checks one of the two ways out
 * of it to the wallet screen.
 */
package app.dispatch2;

import static org.junit.Assert.assertTrue;

import app.checkout.AppDriver;
import app.checkout.WalletPresenter;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's Wallet, before the wallet onboarding was shown: the safety page, then the wallet. */
@RunWith(RobolectricTestRunner.class)
// The countdown reads System.currentTimeMillis(): instrumenting its package puts it on the looper's clock.
@Config(instrumentedPackages = "app.dispatch2")
public class OnboardingTest {
	AppDriver app;

	@Before
	public void openOnboarding() throws Exception {
		app = new AppDriver();
		app.click("Wallet");
		// Waits until the onboarding presenter is current before checking its page.
		app.waitFor(() -> app.root.navigator.current() instanceof app.checkout.OnboardingPresenter);
		assertTrue(app.shows("Your wallet, safe") && app.shows("Back"));
	}

	@After
	public void stop() throws Exception {
		app.stop();
	}

	@Test
	public void nextOnTheLastPageOpensTheWallet() {
		// Next on this page leads on to the wallet.
		app.click("Next");
		app.waitFor(() -> app.root.navigator.current() instanceof WalletPresenter);
	}

	@Test
	public void theCountdownEndsTheOnboarding() {
		// Moves the main looper's clock 5100 ms forward without real waiting; that must run out
		// the countdown.
		ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
		app.waitFor(() -> app.root.navigator.current() instanceof WalletPresenter);
	}
}
