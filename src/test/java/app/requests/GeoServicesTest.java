package app.requests;

import static org.junit.Assert.assertEquals;

import api.ApiClient;

import geoservice.GeoServiceStandIn;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ProfileKey;
import model.Reading;

import org.junit.Test;

import prefs.UserSettings;

import routes.Route;

public class GeoServicesTest {

	@Test
	public void nearbyPlacesDetailsAddressAndRouteComeFromTheGeoService() throws Exception {
		GeoServiceStandIn geo = new GeoServiceStandIn(0).start();
		Map<String, String> place = new HashMap<>();
		place.put("location", "10.0,20.0");
		place.put("name", "Central Station");
		geo.answer("/place/add/json", place);
		ApiClient<?> client = new ApiClient<>(new UserSettings(), geo.baseUrl());
		try {
			ConditionsSource nearby = new ConditionsSource(client);
			assertEquals(0, nearby.fetch(new ProfileKey(10.1, 20.0), 500f).blockingGet().size());
			List<Reading> found = nearby.fetch(new ProfileKey(10.001, 20.0), 500f).blockingGet();
			assertEquals("Central Station", found.get(0).name);
			assertEquals(found, nearby.getLatest().items);
			assertEquals(new ProfileKey(10.0, 20.0), nearby.fetchByKey(found.get(0)).blockingGet().point);

			assertEquals("1.50000° S, 2.50000° E", new ForwardingQuery(client).fetch(new ProfileKey(-1.5, 2.5)).blockingGet().address);

			List<Route> routes = new HourlyQuery(client).fetchHourly(Arrays.asList(new ProfileKey(0, 0), new ProfileKey(0, 0.01)), 0L).blockingGet();
			assertEquals(1112L, (long) routes.get(0).distance);
		} finally {
			geo.stop();
		}
	}
}
