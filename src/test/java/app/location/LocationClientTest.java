/*
 * Launches MainActivity against a local backend, grants location permissions and accepts the
 * policy, then feeds fixes through Robolectric's LocationManager shadow. It checks that the
 * location client's bus gets each accepted fix once and that a fix from the future is dropped. It
 * also checks that the fix's time is rebuilt from its elapsed-clock stamp and that the same
 * location reaches the screen host and the map.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import app.MainActivity;
import app.PassengerApplication;
import app.passenger.PassengerAndroidView;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import model.LocationEvent;
import model.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen's location comes through the tracking chain: each fix is stamped from its elapsed clock, posted and shown. */
@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {

	@Test
	public void theHomeScreensFixesGoThroughTheTrackerAndThePoster() throws Exception {
		BackendServer server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Location permissions are granted after setup, before the policy is accepted.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		PassengerAndroidView home = (PassengerAndroidView) controller.get().screenHost.getChildAt(0);
		home.policyAcceptButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		LocationClient client = app.root.component.screenHost.getLocationClient();
		List<Object> posted = new ArrayList<>();
		// Collects what the client posts from here on.
		client.bus.events.subscribe(posted::add);

		// Wall time minus elapsed time; this offset plus a fix's elapsed time is the wall time the
		// fix should get.
		long offset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
		locate(52.5, SystemClock.elapsedRealtime());
		locate(53.5, SystemClock.elapsedRealtime() + 60000L); // from the future: dropped
		// Only the current fix was posted.
		assertEquals(1, posted.size());
		Query shown = (Query) app.root.component.screenHost.locations.getValue();
		assertEquals(52.5, shown.latitude, 1e-9);
		// The screen host shows the very location that was posted.
		assertEquals(((LocationEvent) posted.get(0)).location, shown);
		// The stamp comes from the elapsed clock, not from the fix's own time of 1 ms.
		assertTrue(Math.abs(shown.time - (offset + SystemClock.elapsedRealtime())) < 1000L);
		// The map view's latitude follows the fix too.
		assertEquals(52.5, home.mapView.latitude, 1e-6);
		controller.pause().stop().destroy();
		server.close();
	}

	static void locate(double latitude, long elapsedMillis) {
		LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(13.4);
		// The fix's wall time is set to 1, so only its elapsed stamp can give the right time.
		fix.setTime(1L);
		// Location takes elapsed time in nanoseconds.
		fix.setElapsedRealtimeNanos(elapsedMillis * 1000000L);
		shadowOf(manager).simulateLocation(fix);
		// Runs the delivery on the main looper so each locate call is handled before it returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
