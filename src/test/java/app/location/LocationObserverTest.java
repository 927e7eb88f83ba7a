/*
 * Checks that moving the first stop's location delays its address lookup until the point stays
 * put. Two moves 500 ms apart only restart the wait, and exactly one geocoder call runs once the
 * last position has rested a full second. The geocoder counts its calls and answers with a line
 * built from the latitude it was given, so the stop's message shows which point was looked up.
 * Time passes only as the main looper is idled by the test.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import history.PlaceHistory;

import io.reactivex.Single;

import java.time.Duration;

import location.GeocodingService;

import model.AddressInfo;
import model.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.MainHandler;

import stops.StopsScreen;

import waypoints.Waypoint;
import waypoints.WaypointList;

@RunWith(RobolectricTestRunner.class)
public class LocationObserverTest {

	@Test
	public void aMovedStopIsLookedUpOnceAfterItRestsOneSecond() {
		int[] lookups = {0};
		GeocodingService.PointGeocoder geocoder = point -> {
			lookups[0]++;
			return Single.just(new AddressInfo("Line at " + point.latitude, point));
		};
		WaypointList stops = new WaypointList(new GeocodingService(geocoder, geocoder), null);
		stops.add(new Waypoint("Start", new GeoPoint(1, 1)));
		PlaceHistory history = new PlaceHistory();
		new StopsScreen(stops, new MainHandler(), history).watch(0);

		stops.set(0, new Waypoint(null, new GeoPoint(2, 1)), WaypointList.ChangeType.Location);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		stops.set(0, new Waypoint(null, new GeoPoint(3, 1)), WaypointList.ChangeType.Location);
		// The second move was 400 ms ago, and the first was 900 ms ago. No lookup has run and the
		// message is still unset, so the first move's wait was restarted by the second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertNull(stops.get(0).message);
		assertEquals(0, lookups[0]);

		// Another 100 ms makes a full second since the move to latitude 3. One lookup runs for
		// that point only, and the place history then holds two entries.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, lookups[0]);
		assertEquals("Line at 3.0", stops.get(0).message);
		assertEquals(2, history.places.size());
	}
}
