/*
 * Drives the passenger app under Robolectric against a local backend to check that promo, referral
 * and voucher codes reach the backend and that its answers come back as readable messages. The
 * first test uses AppDriver and the backend it holds. The voucher tests start their own
 * BackendServer, point the app's settings at its port and seed it before the activity is built,
 * since the screens load their data from it. Each step clicks a view and then waits through
 * waitFor, which keeps idling the main looper while the backend answers on other threads.
 */
package app.coupon;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import app.MainActivity;
import app.PassengerApplication;
import app.checkout.CouponActivationPresenter;
import app.checkout.WalletPresenter;
import app.framework.AppRoot;
import app.passenger.PassengerAndroidView;

import app.checkout.AppDriver;
import app.orders.PresentedScreen;

import backend.BackendServer;

import java.util.concurrent.ConcurrentHashMap;

import messages.Snapshot;
import messages.WalletList;

import model.Device;
import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.SimpleScreenView;

@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

	@Test
	public void enteredCodeJoinsTheBackendsCouponOrReferralElseShowsAnError() throws Exception {
		AppDriver driver = new AppDriver();
		// Codes known to the driver's backend: a coupon whose title is shown on success, and a
		// referral code mapped to some other device's id.
		driver.server.couponCodes.put("SPRING", "Spring ride");
		driver.server.referralCodes.put("ANN42", "other-device");
		driver.click("Menu");
		driver.click("Promotions");
		driver.click("Add code");
		// Each row holds the typed code and the message the app must show for it; the unknown code
		// must come back with the backend's UNKNOWN_CODE reason.
		for (String[] typed : new String[][] {{"SPRING", "Coupon added: Spring ride"}, {"ANN42", "Referral added"}, {"NOPE", "The code is not valid (UNKNOWN_CODE)"}}) {
			// The input is looked up again on each pass from whatever screen is on top.
			EditText input = app.account.ProfileJobsTest.input(driver.top(), "Promo code");
			input.setText(typed[0]);
			driver.click("Apply");
			driver.waitFor(() -> driver.shows(typed[1]));
		}
		driver.stop();
	}

	@Test
	public void voucherCodeTopsUpTheChosenWalletOnTheBackend() throws Exception {
		// Port 0 lets the server take a free port; getPort then tells the app where it listens.
		BackendServer server = new BackendServer(0);
		AppRoot root = ((PassengerApplication) RuntimeEnvironment.getApplication()).root;
		// The backend keys accounts and wallet lists by this installation id, so the seeded wallet
		// belongs to the device the app runs as.
		String device = root.factory.settings.get("INSTALLATION_ID_TAG");
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		// Set before the activity is built; the Wallet row below leads straight to the wallet
		// screens with no onboarding page in between.
		root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		server.vouchers.put("GIFT10", 10.0);
		// One wallet, w-1 named Family, with balance 0, so a top-up of 10.0 leaves exactly 10.0.
		server.accounts.computeIfAbsent(device, key -> new ConcurrentHashMap<>()).put("w-1", new Snapshot(new DeviceId("w-1"), "Family", 0));
		WalletList wallets = new WalletList();
		wallets.wallets.add(new Device("w-1", "Family"));
		server.wallets.put(device, wallets);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PassengerAndroidView home = (PassengerAndroidView) activity.screenHost.getChildAt(0);
		// The fourth child of the side menu's first child holds its rows; the first row must read
		// Wallet before it is clicked.
		ViewGroup rows = (ViewGroup) ((ViewGroup) home.sideMenuView.getChildAt(0)).getChildAt(3);
		waitFor(() -> rows.getChildCount() > 0 && app.checkout.CouponsListTest.shows(rows.getChildAt(0), "Wallet"));
		rows.getChildAt(0).performClick();
		AppDriver.idle();
		waitFor(() -> AppDriver.find(root.owner.container, "Voucher Family") != null);
		AppDriver.find(root.owner.container, "Voucher Family").performClick();
		AppDriver.idle();
		// The message is the current presenter, so a failure shows which screen was reached
		// instead.
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof CouponActivationPresenter);
		// The voucher screen is the newest view added to the container.
		SimpleScreenView<?> voucher = (SimpleScreenView<?>) root.owner.container.getChildAt(root.owner.container.getChildCount() - 1);
		// A wrong code is told in words, not as the screen's raw state.
		assertTrue(AppDriver.find(voucher, "{") == null);
		app.account.ProfileJobsTest.input(voucher, "Voucher code").setText("NOPE");
		AppDriver.find(voucher, "Activate").performClick();
		waitFor(() -> AppDriver.find(voucher, "The voucher was not activated (INVALID_CODE)") != null);
		// Checked again after the backend refused the code, while an error is on the screen.
		assertTrue(AppDriver.find(voucher, "{") == null);
		voucher.input.setText("GIFT10");
		AppDriver.find(voucher, "Activate").performClick();
		waitFor(() -> AppDriver.find(root.owner.container, "Topped up 10.0 into w-1") != null);
		// The balance is read from the backend itself, not only from the screen's message.
		assertTrue(server.findAccount(new DeviceId("w-1")).balance == 10.0);
		AppDriver.find(root.owner.container, "Close").performClick();
		// Wallet rows show the name and the balance separated by two spaces.
		waitFor(() -> root.navigator.current() instanceof WalletPresenter && AppDriver.find(root.owner.container, "Family  10.0") != null);
		activity.finish();
		server.close();
	}

	@Test
	public void voucherForACompanyCreatesItsWalletFirst() throws Exception {
		BackendServer server = new BackendServer(0);
		AppRoot root = ((PassengerApplication) RuntimeEnvironment.getApplication()).root;
		String device = root.factory.settings.get("INSTALLATION_ID_TAG");
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		server.vouchers.put("GIFT5", 5.0);
		// The backend offers one company option, Acme with id acme, and the device has no wallet
		// yet.
		server.options.options.add(new model.DeviceSnapshotResponse(new DeviceId("acme"), "Acme"));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no wallet yet the side menu has no wallet row: the wallet screen is opened as that row opens it.
		root.component.detailPresenterProvider.get().openWallet((PresentedScreen<?>) root.navigator.current()).subscribe();
		AppDriver.idle();
		waitFor(() -> AppDriver.find(root.owner.container, "Create wallet Acme") != null);
		AppDriver.find(root.owner.container, "Create wallet Acme").performClick();
		AppDriver.idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof CouponActivationPresenter);
		SimpleScreenView<?> voucher = (SimpleScreenView<?>) root.owner.container.getChildAt(root.owner.container.getChildCount() - 1);
		voucher.input.setText("GIFT5");
		AppDriver.find(voucher, "Activate").performClick();
		waitFor(() -> AppDriver.find(root.owner.container, "Topped up 5.0") != null);
		// The backend created exactly one account for this device during activation; the first
		// value is that wallet.
		Snapshot created = server.accounts.get(device).values().iterator().next();
		// The new wallet's name is the option's id acme, not its title Acme, and it holds the
		// whole 5.0 voucher.
		assertTrue(created.name + " " + created.balance, "acme".equals(created.name) && created.balance == 5.0);
		// Back on the wallet screen, the new wallet is listed with its balance.
		AppDriver.find(root.owner.container, "Close").performClick();
		waitFor(() -> root.navigator.current() instanceof WalletPresenter && AppDriver.find(root.owner.container, created.name + "  5.0") != null);
		activity.finish();
		server.close();
	}

	/**
	 * Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper after
	 * each sleep so queued UI work runs; the final assert checks the condition once more, so a
	 * timeout fails the test rather than returning quietly.
	 */
	static void waitFor(java.util.function.Supplier<Boolean> condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.get(); i++) {
			Thread.sleep(50);
			AppDriver.idle();
		}
		assertTrue(condition.get());
	}
}
