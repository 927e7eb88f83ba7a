/*
 * Stores one place at 10.0, 20.0 in the geo service and searches around two points with radius 500
 * through ConditionsSource. At 10.1 nothing is found. At 10.001 the place is found, that list
 * becomes the latest result, and fetchByKey brings back the place with its stored point.
 */
package app.requests;

import static org.junit.Assert.assertEquals;

import api.ApiClient;

import geoservice.GeoServiceStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ProfileKey;
import model.Reading;

import org.junit.Test;

import prefs.UserSettings;

public class GeoServicesTest {

	@Test
	public void nearbyPlacesAndTheirDetailsComeFromTheGeoService() throws Exception {
		GeoServiceStandIn geo = new GeoServiceStandIn(0).start();
		Map<String, String> place = new HashMap<>();
		place.put("location", "10.0,20.0");
		place.put("name", "Central Station");
		geo.answer("/place/add/json", place);
		ApiClient<?> client = new ApiClient<>(new UserSettings(), geo.baseUrl());
		try {
			ConditionsSource nearby = new ConditionsSource(client);
			// A point 0.1 away in latitude finds nothing within this radius, while 0.001 away
			// finds the place.
			assertEquals(0, nearby.fetch(new ProfileKey(10.1, 20.0), 500f).blockingGet().size());
			List<Reading> found = nearby.fetch(new ProfileKey(10.001, 20.0), 500f).blockingGet();
			assertEquals("Central Station", found.get(0).name);
			assertEquals(found, nearby.getLatest().items);
			assertEquals(new ProfileKey(10.0, 20.0), nearby.fetchByKey(found.get(0)).blockingGet().point);
		} finally {
			geo.stop();
		}
	}
}
