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
	final TripJobsTest base = new TripJobsTest();
	PassengerApplication app;

	@Before
	public void startBackend() throws Exception {
		base.startBackend();
		app = (PassengerApplication) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopBackend() throws Exception {
		base.stopBackend();
	}

	static void await(BooleanSupplier until) throws Exception {
		for (int i = 0; i < 50 && !until.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(until.getAsBoolean());
	}

	static View top(MainActivity activity) {
		return activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1);
	}

	@Test
	public void cancelWithAReasonAndTheFeeCancelsTheOrderOnTheBackend() throws Exception {
		messages.OrderData order = base.order(domain.OrderStatus.ACCEPTED);
		base.server.cancelReasons.add(new api.CancellationReason(1, "Driver is late"));
		base.server.cancelFee = 500;
		MainActivity activity = base.launchDetails();
		find(activity.screenHost, "Cancel order").performClick();
		await(() -> find(top(activity), "Driver is late") != null);
		find(top(activity), "Driver is late").performClick();
		await(() -> find(top(activity), "Confirm") != null && find(top(activity), "Confirm").getVisibility() == View.VISIBLE);
		assertTrue(texts(top(activity)).contains("5.00 USD"));
		assertEquals(domain.OrderStatus.ACCEPTED, order.status);
		find(top(activity), "Confirm").performClick();
		await(() -> !(app.root.navigator.current() instanceof CancelOrderPresenter) && app.root.state.activeOrders.indexOf(new wallet.WalletEvent(new model.DeviceId(order.orderId), null)) < 0);
		assertEquals(domain.OrderStatus.CANCELLED, order.status);
		assertEquals(domain.OrderStatus.CANCELLED, app.root.state.ordersById.get(new model.DeviceId(order.orderId)).getStatus());
		assertTrue(!(app.root.navigator.current() instanceof OrderDetailsPresenter) && !texts(top(activity)).contains("Cancel order"));
	}

	@Test
	public void myTripsInTheSideMenuListsTheBackendsTrips() throws Exception {
		messages.OrderData done = base.order(domain.OrderStatus.FINISHED_PAID);
		MainActivity activity = base.launch(() -> true);
		await(() -> find(activity.screenHost, "My trips") != null);
		find(activity.screenHost, "My trips").performClick();
		await(() -> app.root.navigator.current() instanceof TripListPresenter);
		TripListPresenter list = (TripListPresenter) app.root.navigator.current();
		await(() -> list.completedTrips.size() == 1);
		assertEquals(done.orderId, list.completedTrips.get(0).getId().value);
	}
}
