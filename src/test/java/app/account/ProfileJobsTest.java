package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.MainActivity;
import app.PassengerApplication;
import app.checkout.ProfileEditPresenter;
import app.events.ProfileCustomEvent;
import app.framework.AppRoot;
import app.ui.event.ProfileEditEvent;
import app.dispatch2.WalletOnboardingStartTest;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import messages.UserProfileMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile the backend stand-in keeps, loaded at the start, edited in the form and saved back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
	BackendServer server;
	AppRoot root;
	String deviceId;

	@Before
	public void startBackend() throws Exception {
		server = new BackendServer(0);
		root = ((PassengerApplication) RuntimeEnvironment.getApplication()).root;
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		deviceId = root.factory.settings.get("INSTALLATION_ID_TAG");
	}

	@After
	public void stopBackend() throws Exception {
		server.close();
	}

	static void await(BooleanSupplier until) throws Exception {
		for (int i = 0; i < 50 && !until.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theBackendsProfileIsEditedAndSaved() throws Exception {
		UserProfileMessage stored = new UserProfileMessage();
		stored.name = "Ann Lee";
		stored.phone = "+14155550123";
		server.userProfiles.put(deviceId, stored);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> root.state.profile != null);
		// Not registered yet: the menu's title is empty and the form offers the referral code, not the phone.
		WalletOnboardingStartTest.find(activity.screenHost, "Menu").performClick();
		((android.view.ViewGroup) ((app.passenger.PassengerAndroidView) activity.screenHost.getChildAt(0)).sideMenuView.getChildAt(0)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		input(activity.screenHost, "Name").setText("Bo Chen");
		input(activity.screenHost, "Referral code").setText(" FRIEND1 ");
		WalletOnboardingStartTest.find(activity.screenHost, "Save").performClick();
		await(() -> "FRIEND1".equals(root.state.referralCode) && !(root.navigator.current() instanceof ProfileEditPresenter));
		assertEquals("Bo Chen", server.userProfiles.get(deviceId).name);
		// A country code picked with no number typed leaves the stored international number as it is.
		WalletOnboardingStartTest.find(activity.screenHost, "Bo Chen").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WalletOnboardingStartTest.find(activity.screenHost, "Country code").performClick();
		WalletOnboardingStartTest.find(activity.screenHost, "United Kingdom +44").performClick();
		WalletOnboardingStartTest.find(activity.screenHost, "Save").performClick();
		await(() -> !(root.navigator.current() instanceof ProfileEditPresenter));
		assertEquals("+14155550123", server.userProfiles.get(deviceId).phone);
		// Registered now: the title shows the new name and the phone is edited, with the region picked from the list.
		WalletOnboardingStartTest.find(activity.screenHost, "Bo Chen").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WalletOnboardingStartTest.find(activity.screenHost, "Country code").performClick();
		WalletOnboardingStartTest.find(activity.screenHost, "United Kingdom +44").performClick();
		// The form shows the stored number.
		assertEquals("+14155550123", input(activity.screenHost, "Phone number").getText().toString());
		input(activity.screenHost, "Phone number").setText("20 7946 0000");
		WalletOnboardingStartTest.find(activity.screenHost, "Save").performClick();
		await(() -> "+442079460000".equals(server.userProfiles.get(deviceId).phone));
		UserProfileMessage saved = server.userProfiles.get(deviceId);
		assertEquals("+442079460000", saved.phone);
		assertEquals("Bo Chen", saved.name);
		assertEquals("FRIEND1", saved.referralCode);
		await(() -> !(root.navigator.current() instanceof ProfileEditPresenter));
		assertTrue(String.valueOf(root.navigator.current()), !(root.navigator.current() instanceof ProfileEditPresenter));
		activity.finish();
	}

	/** The shown text field with this hint. */
	static android.widget.EditText input(android.view.View view, String hint) {
		if (view instanceof android.widget.EditText && view.isShown() && hint.contentEquals(((android.widget.EditText) view).getHint())) return (android.widget.EditText) view;
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			android.widget.EditText found = input(((android.view.ViewGroup) view).getChildAt(i), hint);
			if (found != null) return found;
		}
		return null;
	}

	MainActivity openDeleteScreen() throws Exception {
		UserProfileMessage stored = new UserProfileMessage();
		stored.name = "Ann Lee";
		stored.phone = "+14155550123";
		stored.registered = true;
		server.userProfiles.put(deviceId, stored);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> root.state.profile != null);
		root.requestCache.request(root.navigator.current(), new forms.ProfileFormStep(root.component.detailPresenterProvider.get(), root.state.profile, false), screen -> screen).subscribe();
		shadowOf(Looper.getMainLooper()).idle();
		root.navigator.current().handleEvent(new ProfileEditEvent(ProfileEditEvent.Type.CUSTOM, new ProfileCustomEvent(ProfileCustomEvent.Type.DELETE_PROFILE, null)));
		shadowOf(Looper.getMainLooper()).idle();
		VerificationPresenter verification = (VerificationPresenter) root.navigator.current();
		android.widget.EditText input = (android.widget.EditText) first(activity.screenHost, android.widget.EditText.class);
		input.setText(String.valueOf(verification.verificationCode));
		shadowOf(Looper.getMainLooper()).idle();
		WalletOnboardingStartTest.find(activity.screenHost, "Confirm").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof DeleteProfilePresenter);
		WalletOnboardingStartTest.find(activity.screenHost, "Delete account").performClick();
		return activity;
	}

	static android.view.View first(android.view.View view, Class<?> type) {
		if (type.isInstance(view) && view.isShown()) return view;
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				android.view.View found = first(((android.view.ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void theTypedCodeDeletesTheAccountAndItsLocalStores() throws Exception {
		root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		messages.WalletList wallets = new messages.WalletList();
		wallets.wallets.add(new model.Device("w-1", "Family"));
		server.wallets.put(deviceId, wallets);
		MainActivity activity = openDeleteScreen();
		await(() -> !server.userProfiles.containsKey(deviceId) && root.state.profile instanceof app.requests.UserProfile && ((app.requests.UserProfile) root.state.profile).name == null);
		assertTrue(!server.userProfiles.containsKey(deviceId));
		assertEquals(null, ((app.requests.UserProfile) root.state.profile).name);
		// The app is back on its home screen.
		await(() -> root.navigator.stack.size() == 1);
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof app.checkout.OrderPresenter);
		// The menu no longer shows the deleted passenger, the wallet screen no longer lists the wallet,
		// and the empty header opens the form of a new passenger.
		app.passenger.PassengerAndroidView home = (app.passenger.PassengerAndroidView) activity.screenHost.getChildAt(0);
		WalletOnboardingStartTest.find(activity.screenHost, "Menu").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String menu = WalletOnboardingStartTest.texts(home.sideMenuView);
		assertTrue(menu, !menu.contains("Ann Lee") && !menu.contains("415") && menu.contains("Wallet"));
		WalletOnboardingStartTest.find(home.sideMenuView, "Wallet").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof app.checkout.WalletPresenter);
		String wallet = WalletOnboardingStartTest.texts(activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1));
		assertTrue(wallet, !wallet.contains("w-1"));
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		((android.view.ViewGroup) home.sideMenuView.getChildAt(0)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof ProfileEditPresenter);
		assertEquals("", input(activity.screenHost, "Name").getText().toString());
		activity.finish();
	}

	@Test
	public void aRefusedDeletionShowsTheFailure() throws Exception {
		messages.OrderData order = new messages.OrderData();
		order.orderId = deviceId + "-o1";
		order.status = domain.OrderStatus.SEARCH;
		order.addPoint(1.0, 2.0, "Main St 1");
		server.orders.computeIfAbsent(deviceId, id -> new java.util.LinkedHashMap<>()).put(order.orderId, order);
		MainActivity activity = openDeleteScreen();
		await(() -> WalletOnboardingStartTest.texts(activity.screenHost).contains("The account could not be deleted"));
		assertTrue(WalletOnboardingStartTest.texts(activity.screenHost).contains("The account could not be deleted"));
		assertTrue(server.userProfiles.containsKey(deviceId));
		activity.finish();
	}
}
