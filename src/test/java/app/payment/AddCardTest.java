package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import app.connection.BackendConnection;
import app.framework.AppRoot;

import backend.BackendServer;

import clock.ServerTime;

import dto.SavedCard;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Date;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import store.DataService;

import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class AddCardTest {

	@Test
	public void cardIsValidThroughItsExpiryMonth() {
		Date now = new Date();
		Pair<Integer, Integer> thisMonth = new Pair<>(now.getMonth() + 1, now.getYear() + 1900);
		assertTrue(CardValidator.isCardNotExpired(thisMonth, new ServerTime(now)));
	}

	@Test
	public void scanButtonOpensCardIo() throws Exception {
		BackendServer server = new BackendServer(0);
		server.paymentGateways.put("gate-1", "");
		app.PassengerApplication application = (app.PassengerApplication) RuntimeEnvironment.getApplication();
		AppRoot root = application.root;
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		// A device whose camera card.io can read with (Robolectric's has none), the camera permission given.
		root.component.cardScanner = new CardScanner() {
			@Override
			public boolean isAvailable() {
				return true;
			}
		};
		org.robolectric.Shadows.shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA);
		app.MainActivity activity = org.robolectric.Robolectric.buildActivity(app.MainActivity.class).setup().get();
		AddCardPresenter screen = new AddCardPresenter(root.factory, Collections.singletonList(new DeviceId("gate-1")));
		root.open(screen);
		ShadowLooper.idleMainLooper();
		AddCardAndroidView view = (AddCardAndroidView) screen.presenter.view;
		assertEquals(android.view.View.VISIBLE, view.scan.getVisibility());
		view.scan.performClick();
		ShadowLooper.idleMainLooper();
		org.robolectric.shadows.ShadowActivity.IntentForResult scan = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(io.card.payment.CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(CardScanner.REQUEST_CODE, scan.requestCode);
		assertTrue(scan.intent.getBooleanExtra(io.card.payment.CardIOActivity.EXTRA_REQUIRE_EXPIRY, false));
		// card.io 5.5.1's CreditCard (class version 51 without stack map frames) fails the JVM's
		// verifier, so the scanned card can't be handed back here.
		activity.finish();
		server.close();
	}

	@Test
	public void typedCardIsSavedOnTheBackend() throws Exception {
		BackendServer server = new BackendServer(0);
		server.paymentGateways.put("gate-1", "");
		BackendConnection connection = new BackendConnection(Schedulers.io(), () -> "127.0.0.1:" + server.getPort(), "device-8");
		Disposable running = connection.run(100).subscribe();
		AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
		root.component.requestSender = new DataService(connection);
		root.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
		AddCardPresenter screen = new AddCardPresenter(root.factory, Collections.singletonList(new DeviceId("gate-1")));
		root.open(screen);
		AddCardAndroidView view = (AddCardAndroidView) screen.presenter.view;
		for (int i = 0; i < 50 && !view.save.isEnabled(); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		view.number.setText("4111 1111 1111 1112");
		view.expiry.setText("12/40");
		view.save.performClick();
		assertEquals(view.getContext().getString(com.multibrains.taxi.passenger.traevaldivia.R.string.add_card_invalid_number), view.error.getText().toString());
		view.number.setText("4111 1111 1111 1111");
		view.save.performClick();
		for (int i = 0; i < 50 && !screen.closed; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("**** 1111", ((SavedCard) screen.result).maskedNumber);
		assertEquals(1, server.cards.get("device-8").size());
		// The gateway tokenised the card once and the backend added it by that token (CaseDispatcher kind 23).
		assertEquals(1, server.cardCount.get());
		assertTrue(server.tokenisedCards.isEmpty());
		running.dispose();
		server.close();
	}

	@Test
	public void eachCardIsSavedAtTheGatewayThatTakesItsBrand() throws Exception {
		app.checkout.AppDriver app = new app.checkout.AppDriver(server -> {
			server.paymentGateways.put("gate-m", "MASTERCARD");
			server.paymentGateways.put("gate-v", "VISA");
			messages.WalletList wallets = new messages.WalletList();
			wallets.wallets.add(new model.Device("w-1", "Family"));
			server.wallets.put(((app.PassengerApplication) RuntimeEnvironment.getApplication()).root.factory.settings.get("INSTALLATION_ID_TAG"), wallets);
		});
		String device = app.root.factory.settings.get("INSTALLATION_ID_TAG");
		app.root.factory.settings.put("ONBOARDING_WALLET_KEY", "true");
		app.click("Menu");
		app.waitFor(() -> app.shows("Wallet"));
		app.click("Wallet");
		app.waitFor(() -> app.shows("PAYMENTS"));
		app.click("PAYMENTS");
		for (String[] card : new String[][] {{"5555 5555 5555 4444", "**** 4444@gate-m"}, {"4111 1111 1111 1111", "**** 1111@gate-v"}}) {
			app.waitFor(() -> app.shows("Add card"));
			app.click("Add card");
			AddCardAndroidView form = app.top();
			app.waitFor(() -> form.save.isEnabled());
			form.number.setText(card[0]);
			form.expiry.setText("12/40");
			form.save.performClick();
			app.waitFor(() -> !(app.root.navigator.current() instanceof AddCardPresenter));
			String saved = String.valueOf(app.server.cards.get(device).stream().map(c -> c.maskedNumber + "@" + c.paymentGatewayId).collect(java.util.stream.Collectors.toList()));
			assertTrue(saved, saved.contains(card[1]));
		}
		app.stop();
	}
}
