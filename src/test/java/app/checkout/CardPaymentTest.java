package app.checkout;

import static app.checkout.AfterTripJobsTest.await;
import static app.checkout.AfterTripJobsTest.top;
import static app.checkout.TripJobsTest.find;
import static app.checkout.TripJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.MainActivity;
import app.PassengerApplication;
import app.screens.ThreeDsPresenter;
import app.threeds.ThreeDsWebView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paying a finished trip by card from the launcher, the backend stand-in taking the payment (and the bank's 3-D Secure page). */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
	/**
	 * Borrowed for its backend lifecycle and helpers; its `server` and `deviceId` are the state
	 * every test here seeds and inspects.
	 */
	final TripJobsTest base = new TripJobsTest();
	PassengerApplication app;
	messages.OrderData order;

	@Before
	public void startBackend() throws Exception {
		base.startBackend();
		app = (PassengerApplication) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopBackend() throws Exception {
		// One test installs an Rx error handler; clearing it here keeps that handler from catching
		// errors in later tests run in the same process.
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
		base.stopBackend();
	}

	/** A saved card, an accepted order; the ride ends with the fare to pay by card: the payment screen opens. */
	void card(String id, String number, boolean isDefault) {
		// Appends to the device's card list, which is created on the first call, so cards stay in
		// call order: the first `card` call is index 0, which the CVV test relies on. The gateway
		// id "gw" is the one the add-card test registers in `paymentGateways`.
		dto.SavedCard card = new dto.SavedCard();
		card.cardId = id;
		card.paymentGatewayId = "gw";
		card.maskedNumber = number;
		card.brand = "VISA";
		card.isDefault = isDefault;
		base.server.cards.computeIfAbsent(base.deviceId, d -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(card);
	}

	MainActivity rideEnds(boolean threeDs) throws Exception {
		card("c1", "**** 4242", true);
		if (threeDs) base.server.threeDsCards.add("c1");
		MainActivity activity = rideEnds();
		await(() -> texts(top(activity)).contains("**** 4242"));
		find(top(activity), "Pay by card").performClick();
		return activity;
	}

	/**
	 * Brings an accepted order to the payment screen without touching the Pay button, so callers
	 * choose how to pay.
	 */
	MainActivity rideEnds() throws Exception {
		order = base.order(domain.OrderStatus.ACCEPTED);
		MainActivity activity = base.launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		// Waits until the app has loaded the seeded cards (or none were seeded). Without this, the
		// payment screen could open before the card list arrives.
		await(() -> base.server.cards.isEmpty() || !app.root.component.offerLookup().cards.isEmpty());
		// The fare is set before the status change, so the PAYMENT update carries it: 1250 with
		// currency USD is expected on screen as "12.50".
		order.cost = 1250;
		order.currency = "USD";
		order.paymentMethod = "card";
		base.server.moveOrder(base.deviceId, order.orderId, domain.OrderStatus.PAYMENT, null, null);
		await(() -> app.root.navigator.current() instanceof CardPaymentPresenter && texts(top(activity)).contains("12.50"));
		return activity;
	}

	@Test
	public void thePaymentScreenPaysTheTripWithTheSavedCard() throws Exception {
		rideEnds(false);
		// Waiting for the screen to be left, rather than for the server, makes sure the app
		// handled the payment result before the asserts.
		await(() -> !(app.root.navigator.current() instanceof CardPaymentPresenter));
		assertEquals("c1", base.server.cardPayments.get(order.orderId));
		assertEquals(domain.OrderStatus.FINISHED_PAID, order.status);
		// The paid trip goes on to its rating.
		await(() -> app.root.navigator.current() instanceof TripCompleteRatingPresenter);
	}

	/** The app started on the payment screen takes the saved card that loads after the screen opened. */
	@Test
	public void startedOnThePaymentScreenItOffersTheSavedCard() throws Exception {
		card("c1", "**** 4242", true);
		// The order already stands in PAYMENT when the app starts, so launch lands directly on the
		// payment screen. The card must appear even though the card list loads after that screen
		// opened.
		order = base.order(domain.OrderStatus.PAYMENT);
		order.cost = 1250;
		order.currency = "USD";
		order.paymentMethod = "card";
		MainActivity activity = base.launch(() -> app.root.navigator.current() instanceof CardPaymentPresenter);
		await(() -> texts(top(activity)).contains("**** 4242") && texts(top(activity)).contains("Pay by card"));
	}

	/** The CVV dialog showing (another than the one given). */
	static android.app.AlertDialog cvvDialog(android.app.AlertDialog other) throws Exception {
		// Polls until the latest dialog is a different one from `other` and is showing. Passing
		// the previous dialog thus waits for a fresh one; passing null accepts the first.
		await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != other && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void aCardThatNeedsTheCvvAsksForItRefusesAWrongOneAndPaysWithARightOne() throws Exception {
		card("c1", "**** 4242", true);
		// Flags the only seeded card, index 0, so that paying asks for a CVV first.
		base.server.cards.get(base.deviceId).get(0).requiresCvv = true;
		MainActivity activity = rideEnds();
		await(() -> texts(top(activity)).contains("**** 4242"));
		find(top(activity), "Pay by card").performClick();
		android.app.AlertDialog dialog = cvvDialog(null);
		android.widget.EditText cvv = RateTripTest.first(dialog.getWindow().getDecorView(), android.widget.EditText.class);
		cvv.setText("12");
		dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		// Two digits are no CVV: nothing is paid and the code is asked again.
		android.app.AlertDialog again = cvvDialog(dialog);
		// Checked only after the second dialog appears, so the refused CVV has been fully handled
		// and no charge was sent.
		assertTrue(base.server.cardPayments.isEmpty());
		cvv = RateTripTest.first(again.getWindow().getDecorView(), android.widget.EditText.class);
		cvv.setText("123");
		again.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> !(app.root.navigator.current() instanceof CardPaymentPresenter));
		assertEquals("c1", base.server.cardPayments.get(order.orderId));
		assertEquals(domain.OrderStatus.FINISHED_PAID, order.status);
	}

	@Test
	public void aCardThatNeedsItIsCheckedOnTheBanksPageThenPaid() throws Exception {
		MainActivity activity = rideEnds(true);
		await(() -> app.root.navigator.current() instanceof ThreeDsPresenter);
		WebView web = ((ThreeDsWebView) top(activity)).web;
		String page = shadowOf(web).getLastLoadedUrl();
		assertTrue(page, page.startsWith("http://127.0.0.1:"));
		// The passenger confirms on the bank's page; the bank sends the page on to its finished address.
		String confirm = new String(new URL(page).openStream().readAllBytes()).replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
		HttpURLConnection bank = (HttpURLConnection) new URL(new URL(page), confirm).openConnection();
		// Redirects are not followed so the 302 and its Location header can be read and handed to
		// the app.
		bank.setInstanceFollowRedirects(false);
		assertEquals(302, bank.getResponseCode());
		// Feeding the redirect target to the WebViewClient reproduces what a real WebView does on
		// navigation; the app is expected to detect its finished address there.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(new URL(page), bank.getHeaderField("Location")).toString());
		await(() -> !(app.root.navigator.current() instanceof ThreeDsPresenter) && !(app.root.navigator.current() instanceof CardPaymentPresenter));
		assertEquals("c1", base.server.cardPayments.get(order.orderId));
		assertEquals(domain.OrderStatus.FINISHED_PAID, order.status);
	}

	@Test
	public void leavingTheBanksPageAsksThenCancelsTheCheckOnTheBackend() throws Exception {
		MainActivity activity = rideEnds(true);
		await(() -> app.root.navigator.current() instanceof ThreeDsPresenter);
		assertEquals(1, base.server.pendingThreeDs.size());
		find(top(activity), "\u2190").performClick();
		AfterTripJobsTest.await(() -> find(top(activity), "Cancel the payment?") != null && find(top(activity), "Cancel the payment?").isShown());
		find(top(activity), "Cancel the payment?").performClick();
		await(() -> !(app.root.navigator.current() instanceof ThreeDsPresenter));
		// Cancelling clears the pending check, leaves the order unpaid in PAYMENT and records no
		// charge.
		assertTrue(base.server.pendingThreeDs.isEmpty());
		assertEquals(domain.OrderStatus.PAYMENT, order.status);
		assertTrue(base.server.cardPayments.isEmpty());
	}

	@Test
	public void theDevicesBackOnTheBanksPageAsksFirst() throws Exception {
		MainActivity activity = rideEnds(true);
		await(() -> app.root.navigator.current() instanceof ThreeDsPresenter);
		activity.onBackPressed();
		await(() -> find(top(activity), "Cancel the payment?") != null && find(top(activity), "Cancel the payment?").isShown());
		// The system back only raises the confirmation: the 3-D Secure screen stays current and
		// the check stays pending.
		assertTrue(app.root.navigator.current() instanceof ThreeDsPresenter);
		assertEquals(1, base.server.pendingThreeDs.size());
	}

	/**
	 * The list's row of the declined card's gateway shows the card it charges, not the gateway's first.
	 * All cards lists every allowed card of the gateway; the one picked there pays.
	 */
	@Test
	public void aDeclinedCardIsRetriedWithAnotherCardPickedFromAllTheAllowedCards() throws Exception {
		card("c1", "**** 0002", true);
		card("c2", "**** 8210", false);
		card("c3", "**** 3005", false);
		base.server.declinedCards.add("c1");
		MainActivity activity = rideEnds();
		await(() -> texts(top(activity)).contains("**** 0002"));
		find(top(activity), "Pay by card").performClick();
		await(() -> find(top(activity), "Payment failed, choose another card") != null);
		// A refused card leaves the order in PAYMENT, so another card can still pay it.
		assertEquals(domain.OrderStatus.PAYMENT, order.status);
		find(top(activity), "Payment failed, choose another card").performClick();
		await(() -> app.root.navigator.current() instanceof CardListPresenter && find(top(activity), "**** 8210") != null);
		// The gateway's row shows "**** 8210", which is neither the refused default nor the last
		// card "**** 3005".
		assertEquals(null, find(top(activity), "**** 0002"));
		assertEquals(null, find(top(activity), "**** 3005"));
		// Left without a pick, the selection goes back to the list; then the AMEX is picked there.
		find(top(activity), "All cards").performClick();
		await(() -> app.root.navigator.current() instanceof OrderHistoryPresenter);
		activity.onBackPressed();
		await(() -> app.root.navigator.current() instanceof CardListPresenter);
		find(top(activity), "All cards").performClick();
		await(() -> app.root.navigator.current() instanceof OrderHistoryPresenter && find(top(activity), "**** 3005") != null);
		// "All cards" lists exactly the two cards that were not refused, in seeding order.
		assertEquals("\n**** 8210\n**** 3005", texts(((app.list.ListAndroidView) top(activity)).rows));
		find(top(activity), "**** 3005").performClick();
		await(() -> !(app.root.navigator.current() instanceof CardPaymentPresenter) && order.status == domain.OrderStatus.FINISHED_PAID);
		assertEquals("c3", base.server.cardPayments.get(order.orderId));
	}

	@Test
	public void withoutACardTheCardIsAddedThenPaysTheTrip() throws Exception {
		// Registers gateway "gw" while no card is saved, so the payment screen offers to add one.
		base.server.paymentGateways.put("gw", "");
		MainActivity activity = rideEnds();
		// No saved card: the card button says it adds one, then pays.
		assertEquals(null, find(top(activity), "Pay by card"));
		find(top(activity), "Add a card and pay").performClick();
		await(() -> top(activity) instanceof app.payment.AddCardAndroidView);
		// Back from the card form: the payment screen again, its button still adding a card.
		java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
		// Any error Rx would route to its global handler is collected, so the back step can be
		// shown to raise none.
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
		activity.onBackPressed();
		await(() -> app.root.navigator.current() instanceof CardPaymentPresenter && find(top(activity), "Add a card and pay") != null);
		assertEquals(java.util.List.of(), errors);
		find(top(activity), "Add a card and pay").performClick();
		// Waits for the form's Save button to be enabled before typing; earlier input could be
		// lost.
		await(() -> top(activity) instanceof app.payment.AddCardAndroidView && ((app.payment.AddCardAndroidView) top(activity)).save.isEnabled());
		app.payment.AddCardAndroidView form = (app.payment.AddCardAndroidView) top(activity);
		form.number.setText("4111 1111 1111 1111");
		form.expiry.setText("12/40");
		form.save.performClick();
		await(() -> !(app.root.navigator.current() instanceof app.payment.AddCardPresenter) && !(app.root.navigator.current() instanceof CardPaymentPresenter));
		assertEquals(base.server.cards.get(base.deviceId).get(0).cardId, base.server.cardPayments.get(order.orderId));
		assertEquals(domain.OrderStatus.FINISHED_PAID, order.status);
	}
}
