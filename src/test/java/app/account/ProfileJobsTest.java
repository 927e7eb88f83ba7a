/*
 * Robolectric tests that run the app through AppDriver against a BackendServer whose profile store
 * is seeded per test. They cover phone code selection and saving, referral codes, account deletion
 * and a refused deletion. The helpers open the profile form from the side menu header, find fields
 * by hint and run the deletion steps. Each test ends with app.stop.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.PassengerApplication;
import app.checkout.AppDriver;
import app.checkout.ProfileEditPresenter;
import app.dispatch2.WalletOnboardingStartTest;
import app.passenger.PassengerAndroidView;
import app.screens.PhoneCodeScreen;

import backend.BackendServer;

import java.util.function.Consumer;

import messages.UserProfileMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile the backend stand-in keeps, opened from the side menu's header, edited in the form and saved back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

	public static String device() {
		// The installation id from the app's settings keys the server's profiles, wallets and
		// orders, so seeds and checks must use it.
		return ((PassengerApplication) RuntimeEnvironment.getApplication()).root.factory.settings.get("INSTALLATION_ID_TAG");
	}

	/** Starts the app with this profile on the backend (a registered one when name is given). */
	public static AppDriver withProfile(String name, String phone) throws Exception {
		return new AppDriver(profile(name, phone));
	}

	/** The backend stand-in's seed: this profile (a registered one when name is given). */
	static Consumer<BackendServer> profile(String name, String phone) {
		// The seed runs on the server given by AppDriver; tests chain more setup with andThen.
		return server -> {
			UserProfileMessage stored = new UserProfileMessage();
			// A missing name is stored as an empty string and marks the profile as not registered.
			stored.name = name == null ? "" : name;
			stored.phone = phone;
			stored.registered = name != null;
			server.userProfiles.put(device(), stored);
		};
	}

	/** Opens the profile form by the side menu's header. */
	public static void openProfile(AppDriver app) {
		// The menu header is clicked only after the app has loaded a UserProfile with a phone;
		// otherwise the form could open without the seeded data.
		app.waitFor(() -> app.root.state.profile instanceof app.requests.UserProfile && ((app.requests.UserProfile) app.root.state.profile).phone != null);
		app.click("Menu");
		((ViewGroup) ((PassengerAndroidView) app.activity.screenHost.getChildAt(0)).sideMenuView.getChildAt(0)).getChildAt(0).performClick();
		// Opening is done only when the profile edit presenter is on top.
		app.waitFor(() -> app.root.navigator.current() instanceof ProfileEditPresenter);
	}

	@Test
	public void thePhoneCodeIsPickedOnThePhoneCodeScreenAndSavedWithTheNumber() throws Exception {
		AppDriver app = withProfile("Ann Lee", "+14155550123");
		openProfile(app);
		// The form shows the seeded number in full before a country code is picked.
		assertEquals("+14155550123", input(app.top(), "Phone number").getText().toString());
		app.click("Country code");
		assertTrue(String.valueOf(app.root.navigator.current()), app.root.navigator.current() instanceof PhoneCodeScreen);
		// The list is searched by the start of a name or of a code.
		EditText search = input(app.top(), "Search country or code");
		search.setText("united");
		// Both countries whose names start with the search text must show.
		app.waitFor(() -> app.shows("United Kingdom") && app.shows("United States"));
		search.setText("+44");
		// A code search narrows the list, so the other country disappears.
		app.waitFor(() -> !app.shows("United States"));
		app.click("United Kingdom");
		app.waitFor(() -> app.root.navigator.current() instanceof ProfileEditPresenter && app.shows("+44"));
		input(app.top(), "Phone number").setText("20 7946 0000");
		app.click("Save");
		// The saved phone must be the picked code joined with the typed digits, with spaces
		// removed.
		app.waitFor(() -> "+442079460000".equals(app.server.userProfiles.get(device()).phone));
		// Saving the phone must keep the stored name.
		assertEquals("Ann Lee", app.server.userProfiles.get(device()).name);
		app.stop();
	}

	@Test
	public void aNewPassengersReferralCodeJoinsTheReferralThatPromotionsLists() throws Exception {
		// The passenger's own code JON55 is not the typed one: the form starts empty, the backend keeps JON55 and the menu shares it.
		AppDriver app = new AppDriver(profile(null, "+14155550123").andThen(server -> server.userProfiles.get(device()).referralCode = "JON55"));
		UserProfileMessage friend = new UserProfileMessage();
		friend.name = "Bo Chen";
		app.server.userProfiles.put("other-device", friend);
		// The typed code is resolved through referralCodes to another device's profile.
		app.server.referralCodes.put("BO42", "other-device");
		openProfile(app);
		assertEquals("", input(app.top(), "Referral code").getText().toString());
		input(app.top(), "Name").setText("Ann Lee");
		// The surrounding spaces must be dropped, since the app state is expected to hold the bare
		// code.
		input(app.top(), "Referral code").setText(" BO42 ");
		app.click("Save");
		// Save is done once the code reaches the app state and the form has closed.
		app.waitFor(() -> "BO42".equals(app.root.state.referralCode) && !(app.root.navigator.current() instanceof ProfileEditPresenter));
		assertEquals("Ann Lee", app.server.userProfiles.get(device()).name);
		// Entering someone else's code must not change the passenger's own code on the server.
		assertEquals("JON55", app.server.userProfiles.get(device()).referralCode);
		View share = AppDriver.find(app.activity.getWindow().getDecorView(), "Invite friends");
		while (!share.isClickable()) share = (View) share.getParent();
		share.performClick();
		android.content.Intent chooser = org.robolectric.Shadows.shadowOf(app.app).getNextStartedActivity();
		// Sharing starts a chooser whose wrapped intent carries the passenger's own code as text.
		assertEquals("JON55", ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT));
		app.click("Promotions");
		// The referral then shows under Promotions with the other profile's name.
		app.waitFor(() -> WalletOnboardingStartTest.texts(app.top()).contains("Referrals: Bo Chen"));
		app.stop();
	}

	/** The shown text field with this hint. */
	public static EditText input(View view, String hint) {
		// Only shown fields whose hint matches are returned; the search is depth first and returns
		// null when nothing matches.
		if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = input(((ViewGroup) view).getChildAt(i), hint);
			if (found != null) return found;
		}
		return null;
	}

	/** From the form: Delete account, then the typed code confirms it on the verification screen. */
	static void deleteAccount(AppDriver app) {
		openProfile(app);
		app.click("Delete account");
		VerificationPresenter verification = (VerificationPresenter) app.root.navigator.current();
		// The code the verification presenter holds is typed back, which confirms the deletion.
		input(app.top(), "Code").setText(String.valueOf(verification.verificationCode));
		app.click("Confirm");
		// A correct code leads to the delete profile screen, whose own button then does the
		// deletion.
		assertTrue(String.valueOf(app.root.navigator.current()), app.root.navigator.current() instanceof DeleteProfilePresenter);
		app.click("Delete account");
	}

	@Test
	public void theTypedCodeDeletesTheAccountAndItsLocalStores() throws Exception {
		AppDriver app = new AppDriver(profile("Ann Lee", "+14155550123").andThen(server -> {
			messages.WalletList wallets = new messages.WalletList();
			wallets.wallets.add(new model.Device("w-1", "Family"));
			server.wallets.put(device(), wallets);
		}));
		// A local setting is stored before deleting, so the test can run with local stores
		// present.
		app.root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		deleteAccount(app);
		// Deletion is done when the server no longer has the profile and the app's profile has no
		// name.
		app.waitFor(() -> !app.server.userProfiles.containsKey(device()) && ((app.requests.UserProfile) app.root.state.profile).name == null);
		// The app is back on its home screen.
		app.waitFor(() -> app.root.navigator.stack.size() == 1);
		assertTrue(String.valueOf(app.root.navigator.current()), app.root.navigator.current() instanceof app.checkout.OrderPresenter);
		// The menu no longer shows the deleted passenger, the wallet screen no longer lists the wallet,
		// and the empty header opens the form of a new passenger.
		PassengerAndroidView home = (PassengerAndroidView) app.activity.screenHost.getChildAt(0);
		// The side menu the form was opened from is still open.
		String menu = WalletOnboardingStartTest.texts(home.sideMenuView);
		// The menu must not show the old name or phone digits, and it still offers Wallet.
		assertTrue(menu, !menu.contains("Ann Lee") && !menu.contains("415") && menu.contains("Wallet"));
		app.click("Wallet");
		assertTrue(String.valueOf(app.root.navigator.current()), app.root.navigator.current() instanceof app.checkout.WalletPresenter);
		String wallet = WalletOnboardingStartTest.texts(app.top());
		// The seeded wallet's id is no longer listed.
		assertTrue(wallet, !wallet.contains("w-1"));
		// Back leaves the wallet screen; idle lets the main looper finish before the header is
		// clicked.
		app.activity.onBackPressed();
		AppDriver.idle();
		((ViewGroup) home.sideMenuView.getChildAt(0)).getChildAt(0).performClick();
		AppDriver.idle();
		assertTrue(String.valueOf(app.root.navigator.current()), app.root.navigator.current() instanceof ProfileEditPresenter);
		// The empty header opens the form of a new passenger with an empty name.
		assertEquals("", input(app.top(), "Name").getText().toString());
		app.stop();
	}

	@Test
	public void aRefusedDeletionShowsTheFailure() throws Exception {
		AppDriver app = withProfile("Ann Lee", "+14155550123");
		// An order the backend holds keeps the account.
		messages.OrderData order = new messages.OrderData();
		// The order id is built from the device id and stored under that device, so the server
		// sees an order for this account.
		order.orderId = device() + "-o1";
		order.status = domain.OrderStatus.SEARCH;
		order.addPoint(1.0, 2.0, "Main St 1");
		app.server.orders.computeIfAbsent(device(), id -> new java.util.LinkedHashMap<>()).put(order.orderId, order);
		deleteAccount(app);
		// With an order in SEARCH held, deletion is refused, the failure text shows and the
		// profile stays.
		app.waitFor(() -> app.shows("The account could not be deleted"));
		assertTrue(app.server.userProfiles.containsKey(device()));
		app.stop();
	}
}
