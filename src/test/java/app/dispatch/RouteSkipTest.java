package app.dispatch;

import static org.junit.Assert.assertEquals;

import api.ApiClient;

import geoservice.GeoServiceStandIn;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import location.RouteService;

import model.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.UserSettings;

import routes.Route;
import routes.RouteBuilder;

import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class RouteSkipTest {

	@Test
	public void skipsNullPointAndPointsUnder100mApart() throws Exception {
		// Port 0 takes a free port; baseUrl gives its address to the client.
		GeoServiceStandIn service = new GeoServiceStandIn(0).start();
		try {
			RouteBuilder builder = new RouteBuilder(new RouteService(new ApiClient<>(new UserSettings(), service.baseUrl())));
			GeoPoint a = new GeoPoint(-33.4, -70.6);
			// Each pair is the point list for one request; the asserts read the results by index,
			// in input order.
			List<List<Route>> answers = builder.routes(Observable.just(
					new Pair<>(Arrays.asList(a, null), 0L),
					new Pair<>(Arrays.asList(a, new GeoPoint(-33.4004, -70.6)), 0L),
					new Pair<>(Arrays.asList(a, new GeoPoint(-33.45, -70.6)), 0L)))
					.toList().blockingGet();
			// A list holding a null point gets no route.
			assertEquals(0, answers.get(0).size());
			// 0.0004 degrees of latitude is about 44 m, under 100 m, so no route.
			assertEquals(0, answers.get(1).size());
			// 0.05 degrees of latitude is about 5560 m, so one route is fetched.
			assertEquals(1, answers.get(2).size());
			assertEquals(5560, answers.get(2).get(0).distance, 10);
		} finally {
			service.stop();
		}
	}
}
