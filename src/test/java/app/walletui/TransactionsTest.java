/*
 * Opens the transactions screen from the wallet and checks paging, monthly totals and the type
 * filter against a backend that serves three entries in pages of two. The route goes from the side
 * menu's wallet row to the TRANSACTIONS row. The screen's single text view is then polled through
 * await and checked by substring.
 */
package app.walletui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import app.MainActivity;
import app.PassengerApplication;
import app.checkout.TransactionsPresenter;
import app.checkout.WalletPresenter;
import app.entry.CacheEntry;
import app.entry.EventType;
import app.framework.AppRoot;
import app.passenger.PassengerAndroidView;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import messages.WalletList;

import model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.SimpleScreenView;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

	@Test
	public void transactionsPageByLoadMoreWithMonthlyTotalsByFilter() throws Exception {
		BackendServer server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		AppRoot root = app.root;
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		// With the onboarding flag set, the wallet row opens the wallet directly.
		root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		WalletList wallets = new WalletList();
		wallets.wallets.add(new Device("w-1", "Family"));
		server.wallets.put(root.factory.settings.get("INSTALLATION_ID_TAG"), wallets);
		List<CacheEntry> list = new ArrayList<>();
		// A +50 top-up in the earlier month and two payments, -20 and -5, in the later one; the
		// expected lines follow: -20 + -5 = -25.00 over 2 entries, and 50.00 over 1.
		list.add(new CacheEntry("t-1", 1704153600000L, EventType.TOP_UP, 50));
		list.add(new CacheEntry("t-2", 1707004800000L, EventType.PAYMENT, -20));
		list.add(new CacheEntry("t-3", 1707091200000L, EventType.PAYMENT, -5));
		server.transactions.put("w-1", list);
		// With pages of 2, the first page holds only the two newest entries, so the earlier month
		// appears only after Load more.
		server.pageSize = 2;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PassengerAndroidView home = (PassengerAndroidView) activity.screenHost.getChildAt(0);
		ViewGroup rows = (ViewGroup) ((ViewGroup) home.sideMenuView.getChildAt(0)).getChildAt(3);
		// The menu rows fill in asynchronously, so wait until row 0 holds the Wallet text before
		// tapping it.
		SavedCardsTest.waitFor(() -> rows.getChildCount() > 0 && WalletScreenTest.find(rows.getChildAt(0), "Wallet") != null);
		rows.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WalletView wallet = (WalletView) ((WalletPresenter) root.navigator.current()).presenter.view;
		for (int i = 0; i < 50 && WalletScreenTest.find(wallet, "TRANSACTIONS") == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		WalletScreenTest.find(wallet, "TRANSACTIONS").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof TransactionsPresenter);
		SimpleScreenView<?> view = (SimpleScreenView<?>) ((TransactionsPresenter) root.navigator.current()).presenter.view;
		// The first page (the two newest) as the screen opens; load more brings the older page.
		String shown = await(view, "2024-02");
		// The first page shows the ANY filter and the later month's total, and nothing from the
		// earlier month.
		assertTrue(shown, shown.contains("Filter: ANY") && shown.contains("2024-02: -25.00 (2)") && !shown.contains("2024-01"));
		WalletScreenTest.find(view, "Load more").performClick();
		shown = await(view, "2024-01");
		assertTrue(shown, shown.contains("2024-02: -25.00 (2)") && shown.contains("2024-01: 50.00 (1)"));
		WalletScreenTest.find(view, "PAYMENT").performClick();
		// Loops until the text shows the PAYMENT filter followed by the later month and no longer
		// holds the earlier month; (?s) lets .* span line breaks. Dropping the top-up leaves only
		// the payments' month.
		for (int i = 0; i < 50 && (!(shown = view.text.getText().toString()).matches("(?s)Filter: PAYMENT.*2024-02.*") || shown.contains("2024-01")); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shown, shown.contains("2024-02: -25.00 (2)") && !shown.contains("2024-01"));
		activity.finish();
		server.close();
	}

	/**
	 * Polls until the view's text contains text or about 5 s pass, then returns the last text
	 * without asserting, so callers run their own checks on it.
	 */
	static String await(SimpleScreenView<?> view, String text) throws InterruptedException {
		for (int i = 0; i < 50 && !view.text.getText().toString().contains(text); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view.text.getText().toString();
	}
}
