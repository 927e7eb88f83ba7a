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
import app.phone.PhoneCode;
import app.requests.UserProfile;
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
		stored.registered = true;
		server.userProfiles.put(deviceId, stored);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> root.state.profile != null);
		assertEquals("Ann Lee", ((UserProfile) root.state.profile).name);

		root.requestCache.request(root.navigator.current(), new forms.ProfileFormStep(root.component.detailPresenterProvider.get(), root.state.profile, false), screen -> screen).subscribe();
		shadowOf(Looper.getMainLooper()).idle();
		ProfileEditPresenter form = (ProfileEditPresenter) root.navigator.current();
		form.handleEvent(new ProfileEditEvent(ProfileEditEvent.Type.NAME_CHANGED, "Bo Chen"));
		form.handleEvent(new ProfileEditEvent(ProfileEditEvent.Type.SELECT_REGION, new PhoneCode("GB", 44)));
		form.handleEvent(new ProfileEditEvent(ProfileEditEvent.Type.NATIONAL_NUMBER_CHANGED, "20 7946 0000"));
		form.handleEvent(new ProfileEditEvent(ProfileEditEvent.Type.CUSTOM, new ProfileCustomEvent(ProfileCustomEvent.Type.REFERRAL_CODE_CHANGED, " FRIEND1 ")));
		form.handleEvent(new ProfileEditEvent(ProfileEditEvent.Type.CUSTOM, new ProfileCustomEvent(ProfileCustomEvent.Type.SAVE, null)));
		await(() -> "Bo Chen".equals(server.userProfiles.get(deviceId).name));
		UserProfileMessage saved = server.userProfiles.get(deviceId);
		assertEquals("+442079460000", saved.phone);
		assertEquals("FRIEND1", saved.referralCode);
		await(() -> "FRIEND1".equals(root.state.referralCode) && !(root.navigator.current() instanceof ProfileEditPresenter));
		assertTrue(String.valueOf(root.navigator.current()), !(root.navigator.current() instanceof ProfileEditPresenter));
		activity.finish();
	}

	MainActivity openDeleteScreen() throws Exception {
		UserProfileMessage stored = new UserProfileMessage();
		stored.name = "Ann Lee";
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
		if (type.isInstance(view)) return view;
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
		MainActivity activity = openDeleteScreen();
		await(() -> !server.userProfiles.containsKey(deviceId) && root.state.profile == null);
		assertTrue(!server.userProfiles.containsKey(deviceId));
		assertEquals(null, root.state.profile);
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
