/*
 * Checks the wallet screen opened from the side menu. The tests cover balances from backend
 * accounts, a wallet that has no account, and the payments row listing saved cards, where a tap
 * makes a card the default and Add card opens. withWallet must run before openWallet, because it
 * writes the server URL and the onboarding flag that the activity reads once it is built. texts
 * and find read the view tree for the assertions.
 */
package app.walletui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.MainActivity;
import app.PassengerApplication;
import app.checkout.WalletPresenter;
import app.framework.AppRoot;
import app.passenger.PassengerAndroidView;

import backend.BackendServer;

import messages.WalletList;

import model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest {

	/** The app talks to this backend, where the passenger has the wallet w-1. */
	static void withWallet(BackendServer server, AppRoot root) {
		// Loopback host plus the server's port, stored before any activity is built.
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		// Skips onboarding, so the wallet row goes straight to the wallet.
		root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		WalletList wallets = new WalletList();
		wallets.wallets.add(new Device("w-1", "Family"));
		server.wallets.put(root.factory.settings.get("INSTALLATION_ID_TAG"), wallets);
	}

	/** Starts the app from its launcher and taps the side menu's Wallet row. */
	static MainActivity openWallet() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PassengerAndroidView home = (PassengerAndroidView) activity.screenHost.getChildAt(0);
		// Child 3 of the menu's first child holds the rows, and row 0 is the Wallet row.
		ViewGroup rows = (ViewGroup) ((ViewGroup) home.sideMenuView.getChildAt(0)).getChildAt(3);
		// The rows fill in asynchronously, so wait until row 0 holds text starting with Wallet.
		SavedCardsTest.waitFor(() -> rows.getChildCount() > 0 && find(rows.getChildAt(0), "Wallet") != null);
		rows.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void walletRowOpensTheWalletWithTheBackendsBalancesAndActions() throws Exception {
		BackendServer server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		AppRoot root = app.root;
		withWallet(server, root);
		// The per-device account map is created on first use; it gives w-1 the name Family and a
		// balance of 12.5.
		server.accounts.computeIfAbsent(root.factory.settings.get("INSTALLATION_ID_TAG"), key -> new java.util.concurrent.ConcurrentHashMap<>()).put("w-1", new messages.Snapshot(new model.DeviceId("w-1"), "Family", 12.5));
		MainActivity activity = openWallet();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof WalletPresenter);
		WalletView view = (WalletView) ((WalletPresenter) root.navigator.current()).presenter.view;
		String shown = "";
		// Name and balance are expected in one text, separated by two spaces.
		for (int i = 0; i < 50 && !shown.contains("'Family  12.5'"); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			shown = texts(view, new StringBuilder()).toString();
		}
		assertTrue(shown, shown.contains("'Family  12.5'") && shown.contains("'TIPS") && shown.contains("'PAYMENTS"));
		activity.finish();
		server.close();
	}

	@Test
	public void aWalletTheBackendHasNoAccountForShowsItsNameWithoutABalance() throws Exception {
		BackendServer server = new BackendServer(0);
		AppRoot root = ((PassengerApplication) RuntimeEnvironment.getApplication()).root;
		withWallet(server, root);
		MainActivity activity = openWallet();
		View wallet = (View) ((WalletPresenter) root.navigator.current()).presenter.view;
		// With no account, wait for the voucher text, which shows the wallet has rendered.
		SavedCardsTest.waitFor(() -> find(wallet, "Voucher") != null);
		String shown = texts(wallet, new StringBuilder()).toString();
		// texts joins quoted items with one space, so this adjacency check means the bare name is
		// directly followed by the voucher text; the raw id never appears.
		assertTrue(shown, shown.contains("'Family' 'Voucher Family'") && !shown.contains("w-1"));
		activity.finish();
		server.close();
	}

	@Test
	public void paymentsRowListsTheBackendsSavedCardsAndATapMakesOneTheDefault() throws Exception {
		BackendServer server = new BackendServer(0);
		AppRoot root = ((PassengerApplication) RuntimeEnvironment.getApplication()).root;
		withWallet(server, root);
		String device = root.factory.settings.get("INSTALLATION_ID_TAG");
		dto.SavedCard first = SavedCardsTest.card("c-1", "gate-1");
		first.maskedNumber = "**** 1111";
		first.isDefault = true;
		dto.SavedCard second = SavedCardsTest.card("c-2", "gate-2");
		second.maskedNumber = "**** 2222";
		// The list holds these same card objects, so the test later reads their flags to see the
		// backend's update.
		server.cards.put(device, new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of(first, second)));
		MainActivity activity = openWallet();
		View wallet = (View) ((WalletPresenter) root.navigator.current()).presenter.view;
		// Waits for both the PAYMENTS row and both cards in offerLookup before opening the cards
		// screen.
		SavedCardsTest.waitFor(() -> find(wallet, "PAYMENTS") != null && root.component.offerLookup().cards.size() == 2);
		find(wallet, "PAYMENTS").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View cards = (View) ((app.checkout.CardsPresenter) root.navigator.current()).presenter.view;
		String shown = texts(cards, new StringBuilder()).toString();
		// The default card is shown with a check-mark prefix; the other card shows its mask alone.
		assertTrue(shown, shown.contains("'\u2713 **** 1111'") && shown.contains("'**** 2222'"));
		find(cards, "**** 2222").performClick();
		// Tapping the second card must move the default flag on the backend's objects and move the
		// check mark on screen.
		SavedCardsTest.waitFor(() -> second.isDefault && !first.isDefault && find(cards, "\u2713 **** 2222") != null);
		// Add card is offered with the gateways the backend named.
		SavedCardsTest.waitFor(() -> find(cards, "Add card") != null);
		find(cards, "Add card").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof app.payment.AddCardPresenter);
		activity.finish();
		server.close();
	}

	/**
	 * Appends each TextView's text in single quotes after a space, depth-first, and returns out so
	 * calls can chain.
	 */
	static StringBuilder texts(View view, StringBuilder out) {
		if (view instanceof TextView) out.append(" '").append(((TextView) view).getText()).append("'");
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
		}
		return out;
	}

	/**
	 * Prefix match, unlike the exact match in SideMenuTest.find; returns the first TextView found
	 * depth-first, or null.
	 */
	static View find(View view, String prefix) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), prefix);
				if (found != null) return found;
			}
		}
		return null;
	}
}
