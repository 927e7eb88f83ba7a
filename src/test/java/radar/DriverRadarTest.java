package radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.checkout.AppDriver;
import app.passenger.PassengerAndroidView;

import maps.StandInMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 7 job 1: the drivers near the home map's centre show on the map and follow their moves (DeferredAction 25-29). */
@RunWith(RobolectricTestRunner.class)
public class DriverRadarTest {

	@Test
	public void driversNearTheMapCentreShowAndMove() throws Exception {
		AppDriver app = new AppDriver();
		try {
			app.server.moveDriver("near", 10.0, 20.0);
			app.server.moveDriver("far", 11.0, 20.0);
			StandInMapView map = ((PassengerAndroidView) app.top()).mapView;
			map.moveCamera(10.001, 20.0);
			app.waitFor(() -> map.markers.containsKey("driver:near"));
			assertFalse(map.markers.containsKey("driver:far"));

			app.server.moveDriver("near", 10.002, 20.0);
			app.waitFor(() -> map.markers.get("driver:near").latitude == 10.002);

			map.moveCamera(11.0, 20.0);
			app.waitFor(() -> map.markers.containsKey("driver:far"));
			assertFalse(map.markers.containsKey("driver:near"));
			assertEquals("driver", map.markers.get("driver:far").label);
		} finally {
			app.stop();
		}
	}
}
