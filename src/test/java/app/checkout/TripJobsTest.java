/*
 * Before each test, starts a BackendServer on a free port, points the app's settings at it and
 * reads the installation id the app uses as its device id, so orders keyed by that id are the ones
 * the app follows. order builds and stores one order with fixed points, driver and code. launch
 * builds MainActivity and pumps the main looper until a condition holds. launchDetails adds an
 * optional backend status change and opens Order details. texts, collect and find walk the view
 * tree, and other tests reuse them along with the server and deviceId fields.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.MainActivity;
import app.PassengerApplication;

import backend.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trip screens as the launcher opens them for an order the backend stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
	/**
	 * Set in startBackend; RateTripTest reaches it through an instance of this class.
	 */
	BackendServer server;
	String deviceId;

	@Before
	public void startBackend() throws Exception {
		// Port 0 lets the system choose a free port, which getPort reads back.
		server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		// The app takes its server address from this setting; it is written here, before launch
		// builds the activity.
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		// The order ids below are built from this id, so the server's map key matches the app's
		// device.
		deviceId = app.root.factory.settings.get("INSTALLATION_ID_TAG");
	}

	@After
	public void stopBackend() throws Exception {
		server.close();
	}

	/**
	 * Always uses the id deviceId + "-o1", so a second call overwrites the first entry unless the
	 * caller renames the order. createdAt is set 600000 ms (ten minutes) in the past.
	 */
	messages.OrderData order(domain.OrderStatus status) {
		messages.OrderData order = new messages.OrderData();
		order.orderId = deviceId + "-o1";
		order.status = status;
		order.createdAt = System.currentTimeMillis() - 600_000;
		order.addPoint(1.0, 2.0, "Main St 1");
		order.addPoint(1.1, 2.1, "Airport");
		order.driverName = "Ann";
		order.driverPhone = "+100";
		order.code = "4711";
		order.supportPhone = "+200";
		order.supportEmail = "help@taxi.test";
		server.orders.computeIfAbsent(deviceId, id -> new java.util.LinkedHashMap<>()).put(order.orderId, order);
		return order;
	}

	/**
	 * Polls up to 50 times, 100 ms apart (about five seconds), idling the main looper each pass so
	 * posted UI work runs. The final assertion makes a timeout fail here.
	 */
	MainActivity launch(java.util.function.BooleanSupplier until) throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 50 && !until.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(until.getAsBoolean());
		return activity;
	}

	/** The tracker opens the order's live trip; the backend moves the order on (to moveTo, unless null); its details open from the trip. */
	MainActivity launchDetails(domain.OrderStatus moveTo) throws Exception {
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		MainActivity activity = launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		// With null, the order keeps the status it was stored with.
		if (moveTo != null) {
			server.moveOrder(deviceId, deviceId + "-o1", moveTo, "Ann", "+100");
			// Waits until the app's state holds the new status, so the details opened next reflect
			// it.
			AfterTripJobsTest.await(() -> app.root.state.ordersById.get(new model.DeviceId(deviceId + "-o1")).getStatus() == moveTo);
		}
		// find returns null when no view carries that text, so a missing button throws here.
		find(activity.screenHost, "Order details").performClick();
		// Unlike launch, this wait ends without an assertion; the caller's checks on the shown
		// texts fail if the screen never opened.
		for (int i = 0; i < 50 && !(app.root.navigator.current() instanceof OrderDetailsPresenter); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/**
	 * Joins the texts of visible TextViews in tree order, each preceded by a newline. Only each
	 * view's own visibility is checked, so a visible child of a hidden parent still counts.
	 */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	static void collect(View view, StringBuilder out) {
		// Buttons and EditTexts are TextViews, so their labels and input are collected too; a
		// view's own text comes before its children's.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append('\n').append(((TextView) view).getText());
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
	}

	static TextView find(View view, String text) {
		// contentEquals compares characters, so styled text still matches a plain string.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** Once a driver takes the order, its details show the driver and the order's code; a tap copies the code. */
	@Test
	public void theDetailsOfAnOrderADriverTookShowItsCodeThatATapCopies() throws Exception {
		// Stored as SEARCH, so the driver taking it shows up as a change to ACCEPTED.
		order(domain.OrderStatus.SEARCH);
		MainActivity activity = launchDetails(domain.OrderStatus.ACCEPTED);
		// The last child of screenHost is the screen on top.
		String shown = texts(activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1));
		assertTrue(shown, shown.contains("Ann") && shown.contains("4711"));
		find(activity.screenHost, "4711").performClick();
		// The copied code is read back from the application's ClipboardManager.
		android.content.ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class);
		assertEquals("4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	/**
	 * The details read the order's points, which the trips' mapper fills, and a started ride's
	 * status has its own text, not the status's name; its pickup is at the ride's start, not
	 * the booking, and the ended trip's drop-off at its end.
	 */
	@Test
	public void theDetailsOfAStartedTripShowItsRouteItsStartAndSayOnTheTrip() throws Exception {
		// The assertions read startedAt and finishedAt from this same object after the moves, so
		// they depend on the values set when the backend changed its status.
		messages.OrderData order = order(domain.OrderStatus.ACCEPTED);
		MainActivity activity = launchDetails(domain.OrderStatus.STARTED);
		String shown = texts(activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1));
		assertTrue(shown, shown.contains("Pickup: Main St 1") && shown.contains("Drop-off: Airport"));
		assertTrue(shown, shown.contains("On the trip") && !shown.contains("STARTED"));
		java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
		// Both times are formatted as HH:mm; with the booking ten minutes before the start, the
		// two strings differ.
		assertTrue(shown, shown.contains(time.format(order.startedAt)) && !shown.contains(time.format(order.createdAt)));
		// The ride ends: the rating's "Trip details" show the drop-off at the ride's end.
		server.moveOrder(deviceId, order.orderId, domain.OrderStatus.FINISHED_PAID, null, null);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		AfterTripJobsTest.await(() -> app.root.navigator.current() instanceof TripCompleteRatingPresenter);
		find(activity.screenHost, "Trip details").performClick();
		AfterTripJobsTest.await(() -> app.root.navigator.current() instanceof OrderDetailsPresenter);
		shown = texts(activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1));
		assertTrue(shown, shown.contains("Drop-off: Airport \u00b7 " + time.format(order.finishedAt)));
	}

	/** The home screen counts the live orders: two at start (back from the trip), one once the preorder is cancelled, none once the ride ends and its rating is left. */
	@Test
	public void theHomeScreenCountsTheLiveOrders() throws Exception {
		// This order is stored as -o1 and then renamed. ride next takes -o1 and overwrites that
		// map entry, and the renamed order is put back under -o2, leaving two entries.
		messages.OrderData later = order(domain.OrderStatus.SEARCH);
		later.orderId = deviceId + "-o2";
		// Three hours ahead (3 × 3600000 ms) makes this order a preorder.
		later.preorderTime = System.currentTimeMillis() + 3 * 3600_000L;
		messages.OrderData ride = order(domain.OrderStatus.SEARCH);
		server.orders.get(deviceId).put(later.orderId, later);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		MainActivity activity = launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		// Going back from the trip shows the home screen, where the label lives.
		activity.onBackPressed();
		// The home screen stays the first child of screenHost, under any screens opened on top.
		TextView label = ((app.passenger.PassengerAndroidView) activity.screenHost.getChildAt(0)).activeOrdersLabel;
		AfterTripJobsTest.await(() -> label.isShown() && "2 active orders".contentEquals(label.getText()));
		server.moveOrder(deviceId, later.orderId, domain.OrderStatus.CANCELLED, null, null);
		// The tracker still follows the other ride (its reset on the change lost no live order): its trip opens.
		AfterTripJobsTest.await(() -> "1 active order".contentEquals(label.getText()) && app.root.navigator.current() instanceof app.trip.TripScreen);
		server.moveOrder(deviceId, ride.orderId, domain.OrderStatus.FINISHED_PAID, null, null);
		AfterTripJobsTest.await(() -> app.root.navigator.current() instanceof TripCompleteRatingPresenter);
		activity.onBackPressed();
		// The label hides once no live order remains.
		AfterTripJobsTest.await(() -> app.root.navigator.current() instanceof OrderPresenter && !label.isShown());
	}
}
