package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import app.MainActivity;
import app.PassengerApplication;
import app.passenger.PassengerAndroidView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen, run from the launcher against the backend stand-in (the booking: BookingJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenJobsTest {
	BackendServer server;
	ActivityController<MainActivity> controller;
	PassengerApplication app;

	@Before
	public void launch() throws Exception {
		server = new BackendServer(0);
		Application context = RuntimeEnvironment.getApplication();
		app = PassengerApplication.from(context);
		// Must be written before the activity is built, or the app would start against its default
		// servers.
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		// The notice was shown (the permission is missing); the system dialog grants it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	@After
	public void close() throws Exception {
		// The activity is taken down through its lifecycle before the server closes, so no screen
		// is left talking to a closed port.
		controller.pause().stop().destroy();
		server.close();
	}

	PassengerAndroidView home() {
		return (PassengerAndroidView) controller.get().screenHost.getChildAt(0);
	}

	void idle() {
		// Runs every task queued on the main looper, which paused Robolectric tests need for
		// posted work to happen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Tries at most 50 times, 100 ms apart (about 5 s), and returns quietly if the condition
		// never holds; the caller's next step then fails instead.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			idle();
		}
	}

	void locate(double latitude, double longitude) {
		LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		// The simulated fix is delivered through the shadow, and `idle` runs whatever the app
		// posted in response.
		shadowOf(manager).simulateLocation(fix);
		idle();
	}

	@Test
	public void homeScreenAcceptsThePolicyAndFollowsTheLocation() {
		PassengerAndroidView home = home();
		assertEquals(View.VISIBLE, home.policyNotice.getVisibility());
		home.policyAcceptButton.performClick();
		idle();
		// Accepting is persisted in the key-value store, not only reflected in the view.
		assertTrue(app.root.component.core.keyValueStore().getBoolean("locationPolicyAccepted", false));
		assertEquals(View.GONE, home.policyNotice.getVisibility());
		locate(52.5, 13.4);
		assertEquals(52.5, home.mapView.latitude, 1e-6);
		assertEquals(13.4, home.mapView.longitude, 1e-6);
	}

	/** A recreated Activity (rotation) shows the screen on top again, over one home screen: home alone, then My trips over it. */
	@Test
	public void aRecreatedActivityShowsTheOpenScreenAgain() throws Exception {
		// Two passes on the same activity: null checks the home screen alone, then "My trips" is
		// opened before the second recreation.
		for (String open : new String[] {null, "My trips"}) {
			if (open != null) {
				waitFor(() -> TripJobsTest.find(controller.get().screenHost, open) != null);
				TripJobsTest.find(controller.get().screenHost, open).performClick();
				waitFor(() -> app.root.navigator.current() instanceof TripListPresenter);
			}
			Object screen = app.root.navigator.current();
			android.view.ViewGroup old = controller.get().screenHost;
			// The last child of the host is the screen shown on top.
			View shown = old.getChildAt(old.getChildCount() - 1);
			controller.recreate();
			idle();
			android.view.ViewGroup host = controller.get().screenHost;
			// The new activity has a new host, but the navigator keeps the same current presenter.
			assertTrue(host != old && screen == app.root.navigator.current() && (open == null || screen instanceof TripListPresenter));
			// The very same top view object is moved into the new host and is visible there.
			assertTrue(host.getChildAt(host.getChildCount() - 1) == shown && shown.isShown());
			// Exactly one `OrderPresenter` stays on the stack, so recreating the activity did not
			// push another home screen.
			assertEquals(1, app.root.navigator.stack.stream().filter(s -> s instanceof OrderPresenter).count());
		}
	}
}
