/*
 * A Robolectric test for the default tip amount, reached through Menu, Wallet and TIPS. A lone "."
 * must be refused without saving, while "7.5" is stored in `Settings` under "defaultTipAmount" and
 * shown again when the screen reopens.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.amount.AmountView;
import app.framework.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The default tip, from the side menu's Wallet row and the wallet's TIPS row. */
@RunWith(RobolectricTestRunner.class)
public class DefaultTipTest {

	@Test
	public void aLoneDotIsNotSavedATypedTipIsAndShowsNextTime() throws Exception {
		Settings settings = ((app.PassengerApplication) RuntimeEnvironment.getApplication()).root.factory.settings;
		AppDriver app = new AppDriver(server -> {
			settings.put("ONBOARDING_WALLET_KEY", "true");
			messages.WalletList wallets = new messages.WalletList();
			wallets.wallets.add(new model.Device("w-1", "Family"));
			server.wallets.put(settings.get("INSTALLATION_ID_TAG"), wallets);
		});
		app.click("Menu");
		app.waitFor(() -> app.shows("Wallet"));
		app.click("Wallet");
		app.waitFor(() -> app.root.navigator.current() instanceof WalletPresenter && app.shows("TIPS"));
		app.click("TIPS");
		assertTrue(String.valueOf(app.root.navigator.current()), app.root.navigator.current() instanceof PaymentAmountPresenter);
		AmountView view = app.top();
		// The keypad lets a lone "." through: Save keeps the screen and stores nothing.
		view.amount.setText(".");
		app.click("Save");
		assertTrue(app.root.navigator.current() instanceof PaymentAmountPresenter);
		assertNull(settings.get("defaultTipAmount"));
		view.amount.setText("7.5");
		app.click("Save");
		app.waitFor(() -> app.root.navigator.current() instanceof WalletPresenter);
		// The tip is stored as the typed string, not as a parsed number.
		assertEquals("7.5", settings.get("defaultTipAmount"));
		app.click("TIPS");
		// Reopening TIPS fills the amount field from the stored setting.
		assertEquals("7.5", ((AmountView) app.top()).amount.getText().toString());
		app.stop();
	}
}
