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
	BackendServer server;
	String deviceId;

	@Before
	public void startBackend() throws Exception {
		server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		deviceId = app.root.factory.settings.get("INSTALLATION_ID_TAG");
	}

	@After
	public void stopBackend() throws Exception {
		server.close();
	}

	messages.OrderData order(domain.OrderStatus status) {
		messages.OrderData order = new messages.OrderData();
		order.orderId = deviceId + "-o1";
		order.status = status;
		order.createdAt = System.currentTimeMillis() - 600_000;
		order.addPoint(1.0, 2.0, "Main St 1");
		order.addPoint(1.1, 2.1, "Airport");
		order.driverName = "Ann";
		order.driverPhone = "+100";
		server.orders.computeIfAbsent(deviceId, id -> new java.util.LinkedHashMap<>()).put(order.orderId, order);
		return order;
	}

	MainActivity launch(java.util.function.BooleanSupplier until) throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 50 && !until.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(until.getAsBoolean());
		return activity;
	}

	/** The tracker opens the order's live trip; its details open from it. */
	MainActivity launchDetails() throws Exception {
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		MainActivity activity = launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		find(activity.screenHost, "Order details").performClick();
		for (int i = 0; i < 50 && !(app.root.navigator.current() instanceof OrderDetailsPresenter); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	static void collect(View view, StringBuilder out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append('\n').append(((TextView) view).getText());
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
	}

	static TextView find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void trackerOpensTheDetailsOfTheBackendsAcceptedOrder() throws Exception {
		order(domain.OrderStatus.ACCEPTED);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		MainActivity activity = launchDetails();
		OrderDetailsPresenter details = (OrderDetailsPresenter) app.root.navigator.current();
		assertEquals(deviceId + "-o1", details.orderState.getId().value);
		String shown = texts(activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1));
		assertTrue(shown, shown.contains("Not paid") && shown.contains("Cancel order"));

		// Cancel: the screen opens over the details (its reasons come back off the main thread, see the report).
		server.cancelReasons.add(new api.CancellationReason(1, "Driver is late"));
		find(activity.screenHost, "Cancel order").performClick();
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(app.root.navigator.current() instanceof CancelOrderPresenter);
		shown = texts(activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1));
		System.out.println("Cancel screen shows:" + shown);
		assertTrue(shown, shown.contains("Close"));
	}

	/**
	 * Audit 3 (auditA) 2 and 3: the details read the order's points, which the trips' mapper fills, and a started ride's
	 * status has its own text, not the status's name.
	 */
	@Test
	public void theDetailsOfAStartedTripShowItsRouteAndSayOnTheTrip() throws Exception {
		order(domain.OrderStatus.STARTED);
		MainActivity activity = launchDetails();
		String shown = texts(activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1));
		assertTrue(shown, shown.contains("Pickup: Main St 1") && shown.contains("Drop-off: Airport"));
		assertTrue(shown, shown.contains("On the trip") && !shown.contains("STARTED"));
	}

	/** Issue 14 item 1: the home screen counts the live orders: two at start (back from the trip), one once the preorder is cancelled, none once the ride ends and its rating is left. */
	@Test
	public void theHomeScreenCountsTheLiveOrders() throws Exception {
		messages.OrderData later = order(domain.OrderStatus.SEARCH);
		later.orderId = deviceId + "-o2";
		later.preorderTime = System.currentTimeMillis() + 3 * 3600_000L;
		messages.OrderData ride = order(domain.OrderStatus.SEARCH);
		server.orders.get(deviceId).put(later.orderId, later);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		MainActivity activity = launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		activity.onBackPressed();
		TextView label = ((app.passenger.PassengerAndroidView) activity.screenHost.getChildAt(0)).activeOrdersLabel;
		AfterTripJobsTest.await(() -> label.isShown() && "2 active orders".contentEquals(label.getText()));
		server.moveOrder(deviceId, later.orderId, domain.OrderStatus.CANCELLED, null, null);
		// The tracker still follows the other ride (its reset on the change lost no live order): its trip opens.
		AfterTripJobsTest.await(() -> "1 active order".contentEquals(label.getText()) && app.root.navigator.current() instanceof app.trip.TripScreen);
		server.moveOrder(deviceId, ride.orderId, domain.OrderStatus.FINISHED_PAID, null, null);
		AfterTripJobsTest.await(() -> app.root.navigator.current() instanceof TripCompleteRatingPresenter);
		activity.onBackPressed();
		AfterTripJobsTest.await(() -> app.root.navigator.current() instanceof OrderPresenter && !label.isShown());
	}
}
