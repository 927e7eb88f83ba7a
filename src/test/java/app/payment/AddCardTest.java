/*
 * Drives the passenger app through its wallet's payment screen to add cards. Static helpers, also
 * called from other test classes, do four jobs: open the PAYMENTS row, open the Add card form,
 * start the app with a server holding given gateways and one wallet for this installation, and
 * answer pending permission requests. The tests check that a card stays valid through its expiry
 * month, that Scan asks for the camera before starting card.io, and that each card is saved at the
 * gateway listed for its brand.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.checkout.AppDriver;

import clock.ServerTime;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class AddCardTest {

	@Test
	public void cardIsValidThroughItsExpiryMonth() {
		Date now = new Date();
		// Date counts months from 0 and years from 1900, hence the +1 and +1900 to get the
		// calendar month and year the validator takes.
		Pair<Integer, Integer> thisMonth = new Pair<>(now.getMonth() + 1, now.getYear() + 1900);
		assertTrue(CardValidator.isCardNotExpired(thisMonth, new ServerTime(now)));
	}

	/** Opens the wallet's PAYMENTS row from the side menu. */
	static void openPayments(AppDriver app) {
		// The setting is written before Menu is clicked, so it is already in place when the wallet
		// opens.
		app.root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		app.click("Menu");
		app.waitFor(() -> app.shows("Wallet"));
		app.click("Wallet");
		app.waitFor(() -> app.shows("PAYMENTS"));
		app.click("PAYMENTS");
	}

	static AddCardAndroidView addCard(AppDriver app) {
		app.waitFor(() -> app.shows("Add card"));
		app.click("Add card");
		// The view is read from app.top() only after the click, so the caller gets the newly
		// opened Add card form.
		return app.top();
	}

	static AppDriver withWallet(String... gateways) throws Exception {
		return new AppDriver(server -> {
			// Arguments come in pairs, a gateway id then its brand, so the loop steps by two. The
			// array must have an even length, or gateways[i + 1] reads past its end.
			for (int i = 0; i < gateways.length; i += 2) server.paymentGateways.put(gateways[i], gateways[i + 1]);
			messages.WalletList wallets = new messages.WalletList();
			wallets.wallets.add(new model.Device("w-1", "Family"));
			// The wallet list is keyed by this installation's id, read from the running
			// application's settings, so the app finds it when it asks for its own device.
			server.wallets.put(((app.PassengerApplication) RuntimeEnvironment.getApplication()).root.factory.settings.get("INSTALLATION_ID_TAG"), wallets);
		});
	}

	/** The system's permission dialogs still open are answered with result, as the user would; gives the next other activity started. */
	public static org.robolectric.shadows.ShadowActivity.IntentForResult answerPermissions(org.robolectric.shadows.ShadowActivity activity, int result) {
		// Takes started activities in order. Each permission request is answered with the same
		// result for every permission it names, and the first other activity ends the loop and is
		// returned. Null means the queue ran out first.
		for (org.robolectric.shadows.ShadowActivity.IntentForResult asked; (asked = activity.getNextStartedActivityForResult()) != null; ) {
			if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.intent.getAction())) return asked;
			String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
			int[] results = new int[names.length];
			java.util.Arrays.fill(results, result);
			// The reply has the shape the system gives: RESULT_OK, the requested names, and a
			// results array of the same length.
			activity.receiveResult(asked.intent, android.app.Activity.RESULT_OK, new android.content.Intent()
					.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
		}
		return null;
	}

	@Test
	public void scanAsksForTheCameraThenOpensCardIo() throws Exception {
		// A single gateway with an empty brand is enough here, since this test saves no card.
		AppDriver app = withWallet("gate-1", "");
		// A device whose camera card.io can read with (Robolectric's has none).
		app.root.component.cardScanner = new CardScanner() {
			@Override
			public boolean isAvailable() {
				return true;
			}
		};
		openPayments(app);
		AddCardAndroidView form = addCard(app);
		org.robolectric.shadows.ShadowActivity activity = org.robolectric.Shadows.shadowOf(app.activity);
		// The app asks for location when it starts. That request is answered first, so the next
		// request seen is the camera's.
		answerPermissions(activity, android.content.pm.PackageManager.PERMISSION_DENIED); // the start's location request
		// Asked for, then allowed: card.io opens.
		form.scan.performClick();
		assertEquals(android.Manifest.permission.CAMERA, activity.getLastRequestedPermission().requestedPermissions[0]);
		// Granting on the application shadow makes later permission checks see the camera as
		// allowed, not only the result handed back to the activity.
		org.robolectric.Shadows.shadowOf(app.app).grantPermissions(android.Manifest.permission.CAMERA);
		// After the grant, the first started activity that is not a permission request is the
		// scanner.
		org.robolectric.shadows.ShadowActivity.IntentForResult scan = answerPermissions(activity, android.content.pm.PackageManager.PERMISSION_GRANTED);
		assertEquals(io.card.payment.CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(CardScanner.REQUEST_CODE, scan.requestCode);
		assertTrue(scan.intent.getBooleanExtra(io.card.payment.CardIOActivity.EXTRA_REQUIRE_EXPIRY, false));
		// card.io 5.5.1's CreditCard (class version 51 without stack map frames) fails the JVM's
		// verifier, so the scanned card can't be handed back here.
		app.stop();
	}

	@Test
	public void eachCardIsSavedAtTheGatewayThatTakesItsBrand() throws Exception {
		AppDriver app = withWallet("gate-m", "MASTERCARD", "gate-v", "VISA");
		String device = app.root.factory.settings.get("INSTALLATION_ID_TAG");
		openPayments(app);
		// Each pair is a card number and the text the server should then hold for it: the masked
		// last four digits, then @ and the gateway listed for that card's brand.
		for (String[] card : new String[][] {{"5555 5555 5555 4444", "**** 4444@gate-m"}, {"4111 1111 1111 1111", "**** 1111@gate-v"}}) {
			AddCardAndroidView form = addCard(app);
			app.waitFor(() -> form.save.isEnabled());
			// A number that fails its check digit is refused on the form.
			form.number.setText("4111 1111 1111 1112");
			form.expiry.setText("12/40");
			form.save.performClick();
			assertEquals(form.getContext().getString(com.multibrains.taxi.passenger.traevaldivia.R.string.add_card_invalid_number), form.error.getText().toString());
			form.number.setText(card[0]);
			form.expiry.setText("12/40");
			form.save.performClick();
			// The save has finished once the navigator no longer shows the Add card presenter.
			app.waitFor(() -> !(app.root.navigator.current() instanceof AddCardPresenter));
			// All cards stored for this device are joined as masked number@gateway. Each pass
			// therefore looks for its own card among every card saved so far, and a failure prints
			// the whole list.
			String saved = String.valueOf(app.server.cards.get(device).stream().map(c -> c.maskedNumber + "@" + c.paymentGatewayId).collect(java.util.stream.Collectors.toList()));
			assertTrue(saved, saved.contains(card[1]));
		}
		app.stop();
	}
}
