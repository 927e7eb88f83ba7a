/*
 * Checks the wallet's payments screen. The tests cover the card list, a swipe demo that is shown
 * once, setting a default and deleting cards on the backend, and a failed delete that leaves the
 * list unchanged. WalletScreenTest supplies the backend setup and the route into the wallet, while
 * waitFor and card are helpers shared with the other wallet tests.
 */
package app.walletui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.MainActivity;
import app.PassengerApplication;
import app.actions.CardsViewAction;
import app.checkout.CardsPresenter;
import app.checkout.WalletPresenter;
import app.events.CardsEvent;
import app.framework.AppRoot;
import app.payment.CardsViewModel;

import backend.BackendServer;

import java.util.Collection;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {

	@Test
	public void walletPaymentsListsTheCardsByOfferSetsTheDefaultAndDeletesOnTheBackend() throws Exception {
		BackendServer server = new BackendServer(0);
		AppRoot root = ((PassengerApplication) RuntimeEnvironment.getApplication()).root;
		WalletScreenTest.withWallet(server, root);
		// The add-card flow is given two gateways before the activity starts.
		root.component.addCardFlow.methods.onNext(java.util.Arrays.asList(new DeviceId("gate-1"), new DeviceId("gate-2")));
		// Three stored cards go in, two of them on gate-1; the cards screen is later expected to
		// list two while offerLookup holds all three.
		server.cards.put(root.factory.settings.get("INSTALLATION_ID_TAG"), new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of(card("c-1", "gate-1"), card("c-2", "gate-2"), card("c-3", "gate-1"))));
		MainActivity activity = WalletScreenTest.openWallet();
		WalletPresenter wallet = (WalletPresenter) root.navigator.current();
		View payments = null;
		// Waits for both the PAYMENTS row and all three cards in offerLookup, so the click opens a
		// screen that already has data.
		for (int i = 0; i < 50 && (payments == null || root.component.offerLookup().cards.size() < 3); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			payments = WalletScreenTest.find((View) wallet.presenter.view, "PAYMENTS");
		}
		payments.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(root.navigator.current()), root.navigator.current() instanceof CardsPresenter);
		CardsPresenter screen = (CardsPresenter) root.navigator.current();
		CardsViewModel view = screen.presenter;
		assertEquals(2, ((Collection<?>) view.shown.get(CardsViewAction.Type.SHOW_CARDS)).size());
		assertTrue(view.shown.containsKey(CardsViewAction.Type.SHOW_CARDS_SWIPE_DEMO));
		// Marking the demo as seen and clearing its recorded action lets the final check detect
		// whether the set-default or delete updates bring the demo back.
		screen.handleEvent(new CardsEvent(CardsEvent.Type.SWIPE_DEMO_SEEN, null));
		view.shown.remove(CardsViewAction.Type.SHOW_CARDS_SWIPE_DEMO);
		screen.handleEvent(new CardsEvent(CardsEvent.Type.SET_DEFAULT, "c-2"));
		// Waits until the app's copy of c-2 (index 1) is default; the backend list is then checked
		// to have moved the flag off c-1.
		waitFor(() -> root.component.offerLookup().cards.get(1).isDefault);
		java.util.List<dto.SavedCard> stored = server.cards.get(root.factory.settings.get("INSTALLATION_ID_TAG"));
		assertTrue(stored.get(1).isDefault && !stored.get(0).isDefault);
		screen.handleEvent(new CardsEvent(CardsEvent.Type.DELETE, "c-1"));
		waitFor(() -> root.component.offerLookup().cards.size() == 2);
		// stored is the backend's live list, so its size shows that the delete reached the server.
		assertEquals(2, stored.size());
		assertFalse(view.shown.containsKey(CardsViewAction.Type.SHOW_CARDS_SWIPE_DEMO));
		// A card the backend no longer keeps is not deleted: the notice, and the list as it was.
		stored.remove(1);
		// After c-1 is gone stored is [c-2, c-3], so remove(1) dropped c-3 on the backend only,
		// while the app still lists it.
		screen.handleEvent(new CardsEvent(CardsEvent.Type.DELETE, "c-3"));
		waitFor(() -> view.shown.containsKey(CardsViewAction.Type.NOTIFY_CARD_NOT_DELETED));
		assertEquals(app.model.DeleteResult.ERROR, view.shown.get(CardsViewAction.Type.NOTIFY_CARD_NOT_DELETED));
		// The app keeps both entries after the ERROR result.
		assertEquals(2, root.component.offerLookup().cards.size());
		activity.finish();
		server.close();
	}

	/**
	 * Polls the condition up to 50 times, 100 ms apart, idling the main looper each pass, then
	 * asserts it, so a condition still false after about 5 s fails the test.
	 */
	static void waitFor(java.util.function.Supplier<Boolean> condition) throws InterruptedException {
		for (int i = 0; i < 50 && !condition.get(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.get());
	}

	/**
	 * Builds a saved card with only its id and gateway set; every other field keeps its default.
	 */
	static dto.SavedCard card(String id, String gateway) {
		dto.SavedCard card = new dto.SavedCard();
		card.cardId = id;
		card.paymentGatewayId = gateway;
		return card;
	}
}
