/*
 * Two checks of the driver radar. The first runs the whole app through AppDriver: drivers are
 * moved on its server, the map camera is moved, and the test waits until markers keyed driver:<id>
 * appear, move or go. The second drives RadarItems directly, blocking on each completable, to see
 * which position updates reach observeOrders, which removals go to the error callback and what
 * adding and clearing leave in items.
 */
package radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.checkout.AppDriver;
import app.passenger.PassengerAndroidView;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import lists.ListState;

import maps.StandInMapView;

import model.DeviceId;
import model.ProfileKey;
import model.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.Pair;

/** The drivers near the home map's centre show on the map, follow their moves and go when they leave (SyncCoordinator, DeferredAction 25-29). */
@RunWith(RobolectricTestRunner.class)
public class DriverRadarTest {

	@Test
	public void driversNearTheMapCentreShowAndMove() throws Exception {
		AppDriver app = new AppDriver();
		try {
			app.server.moveDriver("near", 10.0, 20.0);
			// The two drivers are one degree of latitude apart, about 111 km, so a camera near one
			// is far from the other.
			app.server.moveDriver("far", 11.0, 20.0);
			StandInMapView map = ((PassengerAndroidView) app.top()).mapView;
			map.moveCamera(10.001, 20.0);
			app.waitFor(() -> map.markers.containsKey("driver:near"));
			assertFalse(map.markers.containsKey("driver:far"));

			app.server.moveDriver("near", 10.002, 20.0);
			app.waitFor(() -> map.markers.get("driver:near").latitude == 10.002);
			// A move of 0.5° north, about 55 km, takes the driver away from the camera, so its
			// marker must go.
			app.server.moveDriver("near", 10.5, 20.0);
			app.waitFor(() -> !map.markers.containsKey("driver:near"));

			map.moveCamera(11.0, 20.0);
			app.waitFor(() -> map.markers.containsKey("driver:far"));
			assertFalse(map.markers.containsKey("driver:near"));
			assertEquals("driver", map.markers.get("driver:far").label);
		} finally {
			// Stopping in finally shuts the app down even when a wait or an assertion fails.
			app.stop();
		}
	}

	@Test
	public void onlyListedDriversTakeFixesAndAnUnlistedRemovalIsReported() {
		List<Throwable> reported = new ArrayList<>();
		RadarItems items = new RadarItems(reported::add);
		TestObserver<ListState> updates = items.observeOrders().test();
		items.addOrders(List.of(new ListState(new DeviceId("a"), new ProfileKey(1, 2)))).blockingAwait();
		// Adding an item publishes nothing; only position updates reach the observer.
		updates.assertNoValues();

		// b was never added, so its update is dropped and only a's arrives, with latitude 3.
		items.mapOrders(new Pair<>(new DeviceId("b"), new Query(5, 6, 0L))).blockingAwait();
		items.mapOrders(new Pair<>(new DeviceId("a"), new Query(3, 4, 0L))).blockingAwait();
		updates.assertValueCount(1);
		assertEquals(3, updates.values().get(0).query.latitude, 0);

		items.removeOrder(new DeviceId("b")).blockingAwait();
		// Removing b, which isn't listed, is reported once through the callback.
		assertEquals(1, reported.size());
		items.addOrders(List.of(new ListState(new DeviceId("c"), new ProfileKey(1, 2)))).blockingAwait();
		// After the second addOrders only c is left, so adding replaces the items held before.
		assertEquals(java.util.Set.of(new DeviceId("c")), items.items.keySet());
		items.clearOrders().blockingAwait();
		assertTrue(items.items.isEmpty());
	}
}
