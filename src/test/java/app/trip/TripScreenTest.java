/*
 * Launches MainActivity against a local BackendServer that holds one order for this device. The
 * test then moves the order through its statuses and follows the trip screen the app shows. The
 * server stores orders by device id and then by order id. The test changes those stored objects
 * before calling moveOrder, so the next status change carries the new details. Screens are checked
 * through the navigator's current presenter and by searching the visible views of the topmost
 * screen. await polls because server answers arrive on other threads.
 */
package app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.MainActivity;
import app.PassengerApplication;
import app.framework.AppRoot;

import backend.BackendServer;

import domain.OrderStatus;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live trip from the launcher: the order tracker opens it and the backend stand-in moves the order on. */
@RunWith(RobolectricTestRunner.class)
public class TripScreenTest {
	BackendServer server;
	String deviceId;
	AppRoot root;
	MainActivity activity;

	@Before
	public void startBackend() throws Exception {
		// Port 0 is passed; the port the app must use is read back through getPort.
		server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		root = app.root;
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		// Orders are stored under this id, and the order ids built below start with it.
		deviceId = root.factory.settings.get("INSTALLATION_ID_TAG");
	}

	@After
	public void stopBackend() throws Exception {
		// Only tests that launched the app set the activity. It is finished before the server is
		// closed.
		if (activity != null) activity.finish();
		server.close();
	}

	void await(BooleanSupplier until) throws Exception {
		// Polls up to 100 times with 50 ms pauses, about five seconds in all. The sleep gives the
		// server's threads time to work, and the idle runs what they posted to the main thread.
		// The final check fails the test without a message.
		for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(until.getAsBoolean());
	}

	View top() {
		// The screen host stacks screens, so its last child is the one on top.
		return activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1);
	}

	static TextView find(View view, String text) {
		// A view that is not visible hides its whole subtree. The search is depth first, matches
		// the full text exactly and returns the first hit.
		if (view.getVisibility() != View.VISIBLE) return null;
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	void launchWith(OrderStatus status) throws Exception {
		messages.OrderData order = new messages.OrderData();
		order.orderId = deviceId + "-o1";
		order.status = status;
		order.createdAt = System.currentTimeMillis();
		order.addPoint(1.0, 2.0, "Main St 1");
		order.addPoint(1.1, 2.1, "Airport");
		// The order is stored before the activity is built, so the launch finds it and opens the
		// trip at once.
		server.orders.computeIfAbsent(deviceId, id -> new java.util.LinkedHashMap<>()).put(order.orderId, order);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> root.navigator.current() instanceof TripScreen);
	}

	@Test
	public void theLiveTripFollowsTheDriverFromOnTheWayToTheReview() throws Exception {
		launchWith(OrderStatus.SEARCH);
		await(() -> find(top(), "Looking for a car") != null);
		String order = deviceId + "-o1";

		messages.OrderData stored = server.orders.get(deviceId).get(order);
		// These fields change the server's own stored object, so the moveOrder below sends them
		// with the new status.
		stored.carModel = "Octavia";
		stored.carColor = "White";
		stored.carPlate = "AB 123";
		stored.driverRating = 4.876f;
		server.moveOrder(deviceId, order, OrderStatus.ACCEPTED, "Ann", "+100");
		await(() -> find(top(), "The driver is on the way") != null && find(top(), "Ann") != null);
		// String.format rounds 4.876 to two decimals, giving 4.88 in a locale that uses a decimal
		// point.
		assertTrue(find(top(), "Octavia") != null && find(top(), "AB 123") != null && find(top(), String.format("%.2f", 4.876f)) != null);
		find(top(), "Call").performClick();
		// Each getNextStartedActivity call takes the oldest unread intent, so the call and the
		// message are read in the order they were started.
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:+100", call.getDataString());
		find(top(), "Message").performClick();
		assertEquals("smsto:+100", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		server.moveOrder(deviceId, order, OrderStatus.ARRIVED, null, null);
		await(() -> find(top(), "The driver has arrived") != null);

		server.moveOrder(deviceId, order, OrderStatus.STARTED, null, null);
		await(() -> find(top(), "On the trip") != null);
		// Five more seconds pass on the main looper to show that the Cancel button stays hidden
		// during the ride, not only at first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(find(top(), "Cancel") == null);

		// activeChanges is true while the ride is active and must turn false once it ends.
		assertTrue(root.orderPlugins.activeChanges.getValue());
		server.moveOrder(deviceId, order, OrderStatus.FINISHED_PAID, null, null);
		await(() -> root.navigator.current() instanceof app.checkout.TripCompleteRatingPresenter);
		// The order plugins noted the ride's end: one "order finished" notification.
		assertFalse(root.orderPlugins.activeChanges.getValue());
		android.app.NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void theEndOfACashRideOpensItsPaymentOverTheTrip() throws Exception {
		// The app starts while the ride is under way: the trip opens at once.
		launchWith(OrderStatus.STARTED);
		messages.OrderData stored = server.orders.get(deviceId).get(deviceId + "-o1");
		// This is set before the PAYMENT move, so that move carries the cash method.
		stored.paymentMethod = "cash";
		await(() -> find(top(), "On the trip") != null);
		server.moveOrder(deviceId, stored.orderId, OrderStatus.PAYMENT, "Ann", "+100");
		await(() -> root.navigator.current() instanceof app.checkout.CardPaymentPresenter);
	}

	/**
	 * Unlike find, this matches any visible TextView whose text contains part, for messages that
	 * hold more than the searched words.
	 */
	static boolean shows(View view, String part) {
		if (view.getVisibility() != View.VISIBLE) return false;
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), part)) return true;
		}
		return false;
	}

	@Test
	public void searchingOrderIsCancelledFromTheTripAndItsDetailsOpen() throws Exception {
		launchWith(OrderStatus.SEARCH);
		find(top(), "Order details").performClick();
		await(() -> root.navigator.current() instanceof app.checkout.OrderDetailsPresenter);
		// Going back from the details must return to the same trip screen.
		root.back();
		await(() -> root.navigator.current() instanceof TripScreen);
		find(top(), "Cancel").performClick();
		// With no fee set, Cancel goes straight to the cancelled state.
		await(() -> find(top(), "The trip was cancelled") != null);
		assertEquals(OrderStatus.CANCELLED, server.orders.get(deviceId).get(deviceId + "-o1").status);
		find(top(), "OK").performClick();
		await(() -> root.navigator.current() instanceof app.checkout.OrderPresenter);
	}

	@Test
	public void cancellingTheSearchConfirmsTheFeeThenOrdersTheRideAgain() throws Exception {
		// The fee is kept in minor units: 350 appears as "3.5 EUR" in the confirmation.
		server.cancelFee = 350;
		server.cancelFeeCurrency = "EUR";
		launchWith(OrderStatus.SEARCH);
		String order = deviceId + "-o1";
		await(() -> find(top(), "Looking for a car") != null);
		find(top(), "Cancel").performClick();
		await(() -> shows(top(), "A cancellation fee of 3.5 EUR will be charged"));
		// The first Cancel only asks for confirmation. The order is still searching on the server
		// until the confirmation is pressed.
		assertEquals(OrderStatus.SEARCH, server.orders.get(deviceId).get(order).status);
		find(top(), "Cancel the trip").performClick();
		await(() -> find(top(), "The trip was cancelled") != null && find(top(), "Order again") != null);
		assertEquals(OrderStatus.CANCELLED, server.orders.get(deviceId).get(order).status);
		assertTrue(root.navigator.current() instanceof TripScreen);
		find(top(), "Order again").performClick();
		// Ordering again makes a second order, -o2, with the same addresses. The screen stays a
		// TripScreen, so the wait compares the id of its order.
		await(() -> root.navigator.current() instanceof TripScreen && ((TripScreen) root.navigator.current()).order.getId().value.equals(deviceId + "-o2"));
		messages.OrderData again = server.orders.get(deviceId).get(deviceId + "-o2");
		assertEquals(OrderStatus.SEARCH, again.status);
		assertEquals(java.util.List.of("Main St 1", "Airport"), again.addresses);
		await(() -> find(top(), "Looking for a car") != null);
	}

	@Test
	public void aTipPickedOnTheRideIsKeptByTheBackendAndShownThenChanged() throws Exception {
		launchWith(OrderStatus.ARRIVED);
		String order = deviceId + "-o1";
		messages.OrderData stored = server.orders.get(deviceId).get(order);
		stored.tipsEnabled = true;
		// Tips are switched on and their options set on the stored order before the STARTED move
		// that delivers them.
		stored.tipOptions.addAll(java.util.List.of(50.0, 100.0));
		server.moveOrder(deviceId, order, OrderStatus.STARTED, "Ann", "+100");
		await(() -> find(top(), "Leave a tip for the driver") != null && find(top(), "100") != null);
		find(top(), "100").performClick();
		await(() -> find(top(), "Tip for the driver: 100") != null && find(top(), "Your tip: 100") != null);
		assertEquals(100.0, stored.tip, 0);
		// After a pick the panel collapses: no checked option and no other choice remains on
		// screen until Change is pressed.
		assertTrue(find(top(), "100 \u2713") == null && find(top(), "50") == null);
		find(top(), "Change").performClick();
		await(() -> find(top(), "50") != null);
		find(top(), "50").performClick();
		await(() -> find(top(), "Tip for the driver: 50") != null);
		assertEquals(50.0, stored.tip, 0);
	}

	@Test
	public void aCouponIsChosenForTheTripFromItsOperationsRowThenChangedAndKeptByTheBackend() throws Exception {
		server.couponCodes.put("SPRING", "Spring ride");
		server.couponCodes.put("SUMMER", "Summer ride");
		server.couponAmounts.put("SPRING", 5.0);
		server.couponAmounts.put("SUMMER", 3.0);
		server.currency = "EUR";
		// Coupons reach the app as profile entries for this device, one per code. Each is stored
		// under the id "coupon-" plus the code and titled from couponCodes.
		java.util.Map<String, messages.Message> coupons = server.profiles.computeIfAbsent(deviceId, id -> new java.util.concurrent.ConcurrentHashMap<>());
		for (String code : java.util.List.of("SPRING", "SUMMER")) {
			model.DeviceId id = new model.DeviceId("coupon-" + code);
			coupons.put(id.value, new messages.ProfileChange(new snapshot.ProfileSnapshot(id, new model.DeviceId(deviceId), server.couponCodes.get(code), true)));
		}
		// The order was booked with no coupon.
		launchWith(OrderStatus.ACCEPTED);
		messages.OrderData stored = server.orders.get(deviceId).get(deviceId + "-o1");
		server.moveOrder(deviceId, stored.orderId, OrderStatus.STARTED, "Ann", "+100");
		await(() -> find(top(), "Change coupon") != null);
		find(top(), "Change coupon").performClick();
		await(() -> root.navigator.current() instanceof app.checkout.CouponsPresenter && find(top(), "Spring ride") != null && find(top(), "Summer ride") != null);
		find(top(), "Spring ride").performClick();
		// The chosen coupon is marked with a leading "* " in the list.
		await(() -> find(top(), "* Spring ride") != null);
		assertEquals("SPRING", stored.couponCode);
		find(top(), "Close").performClick();
		// Back on the trip, the row label shows the coupon's amount from couponAmounts with the
		// server currency, so 5.0 appears as "5 EUR".
		await(() -> root.navigator.current() instanceof TripScreen && find(top(), "Change coupon (5 EUR)") != null);
		find(top(), "Change coupon (5 EUR)").performClick();
		await(() -> root.navigator.current() instanceof app.checkout.CouponsPresenter && find(top(), "* Spring ride") != null);
		find(top(), "Summer ride").performClick();
		await(() -> find(top(), "* Summer ride") != null);
		assertEquals("SUMMER", stored.couponCode);
		find(top(), "Close").performClick();
		await(() -> root.navigator.current() instanceof TripScreen && find(top(), "Change coupon (3 EUR)") != null);
	}

	@Test
	public void aCardAddedFromTheTipsPanelIsSavedAndThePanelShowsAgain() throws Exception {
		// A payment gateway is registered under "gate-1".
		server.paymentGateways.put("gate-1", "");
		launchWith(OrderStatus.ARRIVED);
		messages.OrderData stored = server.orders.get(deviceId).get(deviceId + "-o1");
		stored.tipsEnabled = true;
		stored.tipOptions.add(50.0);
		server.moveOrder(deviceId, stored.orderId, OrderStatus.STARTED, "Ann", "+100");
		await(() -> find(top(), "Add card") != null);
		find(top(), "Add card").performClick();
		await(() -> root.navigator.current() instanceof app.payment.AddCardPresenter);
		app.payment.AddCardAndroidView form = (app.payment.AddCardAndroidView) ((app.payment.AddCardPresenter) root.navigator.current()).presenter.view;
		// The form is filled only once save is enabled.
		await(() -> form.save.isEnabled());
		form.number.setText("4111 1111 1111 1111");
		form.expiry.setText("12/40");
		form.save.performClick();
		await(() -> root.navigator.current() instanceof TripScreen && find(top(), "Leave a tip for the driver") != null && find(top(), "Add card") != null);
		// The server keeps the card masked to its last four digits: "**** 1111" from 4111 1111
		// 1111 1111.
		assertEquals("**** 1111", server.cards.get(deviceId).get(0).maskedNumber);
	}
}
