/*
 * Runs the after-trip jobs from the launcher: cancelling with a reason, My trips, cancelling a
 * pre-order, and deleting a cancelled trip. The backend is the one TripJobsTest sets up, reached
 * through a shared base instance that holds the server, its orders and the launch helpers. Each
 * test seeds orders or cancel settings on base.server, launches MainActivity and clicks views
 * found by their text. It then polls with await until the app's navigator and state show the
 * effect. stopBackend also clears any RxJava error handler a test installed.
 */
package app.checkout;

import static app.checkout.TripJobsTest.find;
import static app.checkout.TripJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.MainActivity;
import app.PassengerApplication;
import app.account.ProfileJobsTest;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cancel, history, rating and payment jobs from the launcher, the backend stand-in answering (TripJobsTest's set-up). */
@RunWith(RobolectricTestRunner.class)
public class AfterTripJobsTest {
	/**
	 * JUnit builds this class anew for each test, so every test gets its own base and so its own
	 * backend.
	 */
	final TripJobsTest base = new TripJobsTest();
	PassengerApplication app;

	@Before
	public void startBackend() throws Exception {
		base.startBackend();
		app = (PassengerApplication) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopBackend() throws Exception {
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
		base.stopBackend();
	}

	/**
	 * Polls at most 50 times. Each round sleeps 100 ms and then runs the queued main-looper work,
	 * about 5 s in all. The final assert fails the test if the condition still does not hold.
	 */
	static void await(BooleanSupplier until) throws Exception {
		for (int i = 0; i < 50 && !until.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(until.getAsBoolean());
	}

	static View top(MainActivity activity) {
		// The last child of screenHost is the screen drawn on top.
		return activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1);
	}

	/** With as many cancellations as allowed, the cancel screen offers the support's Call and E-mail. */
	@Test
	public void cancelWithAReasonAndTheFeeCancelsTheOrderOnTheBackendAfterOfferingSupport() throws Exception {
		messages.OrderData order = base.order(domain.OrderStatus.SEARCH);
		base.server.cancelReasons.add(new api.CancellationReason(1, "Driver is late"));
		base.server.cancelReasons.add(new api.CancellationReason(0, ""));
		// The fee of 500 shows as 5.00 USD on the confirm step, so it is counted in hundredths.
		base.server.cancelFee = 500;
		// A limit of 0 means the passenger is already at the allowed number of cancellations.
		base.server.maxCancellations = 0;
		MainActivity activity = base.launchDetails(domain.OrderStatus.ACCEPTED);
		find(activity.screenHost, "Cancel order").performClick();
		await(() -> find(top(activity), "Driver is late") != null && find(top(activity), "E-mail") != null);
		find(top(activity), "Call").performClick();
		// Each tap starts an intent, and getNextStartedActivity takes them in the order they
		// started. So Call has to be checked before E-mail is tapped.
		assertEquals("tel:+200", shadowOf(app).getNextStartedActivity().getDataString());
		find(top(activity), "E-mail").performClick();
		assertEquals("mailto:help@taxi.test", shadowOf(app).getNextStartedActivity().getDataString());
		// The custom reason (id 0, no text) asks for the passenger's words first.
		find(top(activity), "Other reason").performClick();
		await(() -> ProfileJobsTest.input(top(activity), "Your reason") != null);
		ProfileJobsTest.input(top(activity), "Your reason").setText("Wrong car");
		find(top(activity), "Send").performClick();
		await(() -> find(top(activity), "Confirm") != null && find(top(activity), "Confirm").getVisibility() == View.VISIBLE);
		assertTrue(texts(top(activity)).contains("5.00 USD"));
		// Until Confirm, the backend's order keeps its status, so nothing has been cancelled yet.
		assertEquals(domain.OrderStatus.ACCEPTED, order.status);
		find(top(activity), "Confirm").performClick();
		// Waits until the cancel screen has closed and no activeOrders entry equals a WalletEvent
		// for this order's id.
		await(() -> !(app.root.navigator.current() instanceof CancelOrderPresenter) && app.root.state.activeOrders.indexOf(new wallet.WalletEvent(new model.DeviceId(order.orderId), null)) < 0);
		assertEquals(domain.OrderStatus.CANCELLED, order.status);
		// Both the backend's copy and the app's ordersById record the cancel.
		assertEquals(domain.OrderStatus.CANCELLED, app.root.state.ordersById.get(new model.DeviceId(order.orderId)).getStatus());
		assertTrue(!(app.root.navigator.current() instanceof OrderDetailsPresenter) && !texts(top(activity)).contains("Cancel order"));
	}

	@Test
	public void myTripsInTheSideMenuListsTheBackendsTrips() throws Exception {
		messages.OrderData later = base.order(domain.OrderStatus.SEARCH);
		// A second id, so this order sits beside the first one in the device's order map.
		later.orderId = base.deviceId + "-o2";
		// Three hours (3 * 3 600 000 ms) ahead, which makes it an upcoming trip.
		later.preorderTime = System.currentTimeMillis() + 3 * 3600_000L;
		messages.OrderData done = base.order(domain.OrderStatus.FINISHED_PAID);
		base.server.orders.get(base.deviceId).put(later.orderId, later);
		MainActivity activity = base.launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		// Back leaves the live trip the launcher opens and reaches the home screen with its side
		// menu.
		activity.onBackPressed();
		TripListPresenter list = myTrips(activity);
		// At first the finished order is the only completed trip.
		assertEquals(done.orderId, list.completedTrips.get(0).getId().value);
		// The backend cancels the upcoming pre-order while My trips is open: it moves to the past trips.
		await(() -> list.upcomingTrips.size() == 1);
		// The status changes on the backend while the list is open. The null arguments give the
		// move no driver name or phone.
		base.server.moveOrder(base.deviceId, later.orderId, domain.OrderStatus.CANCELLED, null, null);
		await(() -> list.upcomingTrips.size() == 0 && list.completedTrips.size() == 2 && find(top(activity), "Cancelled") != null);
		// The list shows the trip's row, not only "Show more"; a tap on the row's text opens the trip.
		await(() -> texts(top(activity)).contains("Airport"));
		find(top(activity), "Airport").performClick();
		await(() -> app.root.navigator.current() instanceof OrderDetailsPresenter);
	}

	/** Side menu > My trips, once the backend's trip is loaded. */
	TripListPresenter myTrips(MainActivity activity) throws Exception {
		await(() -> find(activity.screenHost, "My trips") != null);
		find(activity.screenHost, "My trips").performClick();
		await(() -> app.root.navigator.current() instanceof TripListPresenter);
		TripListPresenter list = (TripListPresenter) app.root.navigator.current();
		// Returns only once exactly one completed trip is listed, which is how both callers seed
		// the backend.
		await(() -> list.completedTrips.size() == 1);
		return list;
	}

	/** Clicks the text's nearest view that listens for clicks (a dialog's button). */
	static void tap(View view) {
		while (!view.hasOnClickListeners()) view = (View) view.getParent();
		view.performClick();
	}

	/** A pre-order for three hours on, opened from My trips > Upcoming (back from the live trip the launcher opens). */
	MainActivity openPreorder(messages.OrderData order) throws Exception {
		// Set before launch, so the backend serves the order as a pre-order three hours ahead.
		order.preorderTime = System.currentTimeMillis() + 3 * 3600_000L;
		MainActivity activity = base.launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		activity.onBackPressed();
		find(activity.screenHost, "My trips").performClick();
		// The backend's page of trips has come (it carries its own copy of the pre-order).
		await(() -> app.root.navigator.current() instanceof TripListPresenter && ((TripListPresenter) app.root.navigator.current()).lastTripTime > 0);
		find(top(activity), "Airport").performClick();
		await(() -> app.root.navigator.current() instanceof OrderDetailsPresenter && find(top(activity), "Cancel order") != null);
		return activity;
	}

	/**
	 * A pre-order's details show its pickup time, not its booking time; the list hands on
	 * the order the app follows, so the cancel's push closes its details.
	 */
	@Test
	public void aPreorderCancelledFromMyTripsLeavesTheList() throws Exception {
		messages.OrderData order = base.order(domain.OrderStatus.SEARCH);
		base.server.cancelReasons.add(new api.CancellationReason(2, "Changed my mind"));
		MainActivity activity = openPreorder(order);
		// The times are compared to the minute. createdAt and preorderTime are three hours apart,
		// so their HH:mm strings differ.
		java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
		String shown = texts(top(activity));
		assertTrue(shown, shown.contains(time.format(order.preorderTime)) && !shown.contains(time.format(order.createdAt)));
		find(top(activity), "Cancel order").performClick();
		await(() -> find(top(activity), "Changed my mind") != null);
		// Picking the reason is enough here. The next wait is for the list to come back.
		find(top(activity), "Changed my mind").performClick();
		await(() -> app.root.navigator.current() instanceof TripListPresenter);
		assertEquals(domain.OrderStatus.CANCELLED, order.status);
		// The pre-order has left Upcoming, and its searching status line is gone.
		assertEquals(0, ((TripListPresenter) app.root.navigator.current()).upcomingTrips.size());
		assertTrue(!texts(top(activity)).contains("Looking for a driver"));
	}

	@Test
	public void aCancelledTripDeletedFromItsDetailsLeavesMyTrips() throws Exception {
		messages.OrderData order = base.order(domain.OrderStatus.CANCELLED);
		// RxJava errors that have no subscriber land in this list instead of being thrown. The
		// empty-list assert then checks that none came. A CopyOnWriteArrayList takes adds from any
		// thread.
		java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
		// launch waits for no particular screen.
		MainActivity activity = base.launch(() -> true);
		TripListPresenter list = myTrips(activity);
		await(() -> find(top(activity), "Cancelled") != null);
		find(top(activity), "Cancelled").performClick();
		await(() -> app.root.navigator.current() instanceof OrderDetailsPresenter && find(top(activity), "Delete order") != null);
		find(top(activity), "Delete order").performClick();
		await(() -> find(top(activity), "Delete") != null);
		// The dialog's Delete text is not clickable itself, so tap climbs to its button.
		tap(find(top(activity), "Delete"));
		// The answer closes the details on the main thread; the list drops the trip.
		await(() -> app.root.navigator.current() == list);
		// The backend no longer holds the order.
		assertTrue(!base.server.orders.get(base.deviceId).containsKey(order.orderId));
		assertEquals(java.util.List.of(), errors);
		// The list that stayed under the details has dropped the deleted trip.
		assertEquals(0, list.completedTrips.size());
		assertTrue(!texts(top(activity)).contains("Airport"));
	}
}
