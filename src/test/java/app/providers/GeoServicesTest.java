/*
 * Asks the geo service for the time zone at a point and instant through ApiClient, then maps the
 * reply with ZoneMapper into a pair of zone id and offset.
 */
package app.providers;

import static org.junit.Assert.assertEquals;

import api.ApiClient;

import geoservice.GeoServiceStandIn;

import model.ProfileKey;
import model.TimeZoneRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.UserSettings;

import util.Tuple;

@RunWith(RobolectricTestRunner.class)
public class GeoServicesTest {

	@Test
	public void timeZoneComesFromTheGeoServiceForThePoint() throws Exception {
		GeoServiceStandIn service = new GeoServiceStandIn(0).start();
		try {
			ApiClient<?> client = new ApiClient<>(new UserSettings(), service.baseUrl());
			ProfileKey point = new ProfileKey(-33.4, -70.6);
			// The same point and instant go to both the request and the mapper.
			Tuple<?, ?> zone = (Tuple<?, ?>) client.execute(new TimeZoneRequest(point, 1700000000000L))
					.flatMap(new ZoneMapper(point, 1700000000000L)).blockingGet();
			assertEquals("Etc/GMT+5", zone.first);
			assertEquals(-18000L, zone.second);
		} finally {
			service.stop();
		}
	}
}
