/*
 * Drives the real launcher activity under Robolectric against a local BackendServer to check the
 * side menu. It covers the profile and wallet rows filled from the backend, back presses while the
 * menu is open, the wallet row's first-visit onboarding and later direct opening, the default card
 * on the wallet row, the share row's send intent and the contact row's get-in-touch screen. Tests
 * either write the server's port into the custom server URL setting before building the activity,
 * or let AppDriver do it with a setup lambda. Backend replies are awaited by bounded
 * sleep-and-idle loops, and find and collect walk the view tree to read texts.
 */
package app.wallet.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.MainActivity;
import app.PassengerApplication;
import app.checkout.AppDriver;
import app.checkout.OnboardingPresenter;
import app.checkout.WalletPresenter;
import app.framework.AppRoot;
import app.passenger.PassengerAndroidView;
import app.screens.LegalScreen;
import app.requests.UserProfile;

import backend.BackendServer;

import messages.WalletList;

import model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

	@Test
	public void menuShowsProfileAndTheBackendsWallet() throws Exception {
		// Port 0 lets the server take any free port; the app is pointed at it through the settings
		// before MainActivity is built.
		BackendServer server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		WalletList wallets = new WalletList();
		wallets.wallets.add(new Device("w-1", "Family"));
		// Wallets and profile are keyed by the installation id held in the app's settings, so the
		// backend answers with them for this device.
		server.wallets.put(app.root.factory.settings.get("INSTALLATION_ID_TAG"), wallets);
		// The profile is the backend's (sent on the greeting).
		messages.UserProfileMessage profile = new messages.UserProfileMessage();
		profile.name = "Ann Lee";
		profile.phone = "+14155550123";
		profile.registered = true;
		server.userProfiles.put(app.root.factory.settings.get("INSTALLATION_ID_TAG"), profile);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PassengerAndroidView home = (PassengerAndroidView) activity.screenHost.getChildAt(0);
		String menu = "";
		// Polls up to 50 times, 100 ms apart (about 5 s), and stops once the dump mentions Wallet;
		// each pass idles the main looper so posted UI updates run, then dumps the menu tree
		// again.
		for (int i = 0; i < 50 && !menu.contains("Wallet"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			StringBuilder out = new StringBuilder();
			collect(home.sideMenuView, out, "");
			menu = out.toString();
		}
		// The dump quotes each TextView's text, so quoted matches check whole texts: the phone is
		// shown grouped and wrapped in Unicode left-to-right isolate marks, and the wallet row
		// carries a New marker after two spaces.
		assertTrue(menu, menu.contains("'Ann Lee'") && menu.contains("'\u2066+1 415 555 0123\u2069'") && menu.contains("'Wallet  New'"));
		// Back with the menu open closes the menu, not the app.
		AppDriver.find(home, "Menu").performClick();
		activity.onBackPressed();
		assertEquals(android.view.View.GONE, home.sideMenuView.getVisibility());
		assertTrue(!activity.isFinishing());
		AppRoot root = app.root;
		// Child 3 of the menu's first child holds the rows and row 0 is the Wallet row; this index
		// path follows the menu's layout order.
		ViewGroup rows = (ViewGroup) ((ViewGroup) home.sideMenuView.getChildAt(0)).getChildAt(3);
		rows.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The first tap lands on onboarding, because ONBOARDING_WALLET_KEY has not been stored
		// yet.
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof OnboardingPresenter);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// Leaving onboarding with back stores the flag as "true" and goes on to the wallet screen.
		assertEquals("true", root.factory.settings.get("ONBOARDING_WALLET_KEY"));
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof WalletPresenter);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// With the flag stored, the same row now opens the wallet directly.
		rows.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof WalletPresenter);
		activity.finish();
		server.close();
	}

	@Test
	public void walletRowShowsTheDefaultSavedCard() throws Exception {
		// Read before AppDriver is built, so the setup lambda can key the wallet and the cards by
		// this device's id.
		String device = ((PassengerApplication) RuntimeEnvironment.getApplication()).root.factory.settings.get("INSTALLATION_ID_TAG");
		AppDriver app = new AppDriver(server -> {
			WalletList wallets = new WalletList();
			wallets.wallets.add(new Device("w-1", "Family"));
			server.wallets.put(device, wallets);
			dto.SavedCard other = new dto.SavedCard();
			other.cardId = "c-1";
			other.maskedNumber = "**** 2222";
			dto.SavedCard chosen = new dto.SavedCard();
			chosen.cardId = "c-2";
			chosen.maskedNumber = "**** 1111";
			chosen.brand = "visa";
			chosen.isDefault = true;
			// Only the second card is default, so the row must show that card and not the first
			// one in the list: its brand uppercased and its mask stars drawn as bullets.
			server.cards.put(device, new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of(other, chosen)));
		});
		app.click("Menu");
		app.waitFor(() -> app.shows("Wallet  VISA \u2022\u2022\u2022\u2022 1111"));
		app.stop();
	}

	@Test
	public void shareRowSendsTheBackendsReferralCode() throws Exception {
		BackendServer server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		messages.UserProfileMessage profile = new messages.UserProfileMessage();
		profile.name = "Ann Lee";
		profile.phone = "+14155550123";
		profile.registered = true;
		profile.referralCode = "ANN42";
		server.userProfiles.put(app.root.factory.settings.get("INSTALLATION_ID_TAG"), profile);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PassengerAndroidView home = (PassengerAndroidView) activity.screenHost.getChildAt(0);
		View share = null;
		for (int i = 0; i < 50 && share == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			// Exact-text match; the loop ends when the row appears or after about 5 s.
			share = find(home.sideMenuView, "Invite friends");
		}
		assertTrue("no share row", share != null);
		while (!share.isClickable()) share = (View) share.getParent();
		share.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The row starts a chooser that wraps an ACTION_SEND intent whose text is exactly the
		// profile's referral code.
		android.content.Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
		android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
		assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
		assertEquals("ANN42", send.getStringExtra(android.content.Intent.EXTRA_TEXT));
		activity.finish();
		server.close();
	}

	@Test
	public void contactRowOpensGetInTouchWithTheBackendsChannels() throws Exception {
		// Only the support channels are set here; the driver supplies the rest of the backend.
		AppDriver app = new AppDriver(server -> {
			server.support.options.phone = "+14155550100";
			server.support.options.email = "help@example.com";
		});
		app.click("Menu");
		app.waitFor(() -> app.shows("Contact us"));
		app.click("Contact us");
		Object current = app.root.navigator.current();
		assertTrue(String.valueOf(current), current instanceof LegalScreen);
		assertEquals(LegalScreen.Mode.GET_IN_TOUCH, ((LegalScreen<?, ?>) current).mode);
		assertTrue("no e-mail row", app.shows("E-mail: help@example.com"));
		// The phone row opens the dialer with a tel: URI rather than placing a call.
		app.click("Phone: +14155550100");
		android.content.Intent dial = shadowOf(app.app).getNextStartedActivity();
		assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+14155550100", dial.getDataString());
		app.stop();
	}

	/**
	 * Depth-first search that returns the first TextView whose text equals text exactly, or null;
	 * contentEquals compares the characters of the CharSequence, including styled text.
	 */
	static View find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Appends one line per view, indented two spaces per depth level, holding the view's simple
	 * class name and, for TextViews, the text in single quotes so callers can match whole texts.
	 */
	static void collect(View view, StringBuilder out, String indent) {
		out.append("\n").append(indent).append(view.getClass().getSimpleName());
		if (view instanceof TextView) out.append(" '").append(((TextView) view).getText()).append("'");
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, indent + "  ");
		}
	}
}
