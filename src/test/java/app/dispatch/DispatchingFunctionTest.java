/*
 * Checks two pure transformations: RouteController turning routes and a ride's fares into a
 * RouteResult, and ServerListLoader reading the fallback server list from remote config.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import config.RemoteConfig;
import config.ServerListLoader;

import domain.Ride;
import domain.RouteResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import model.ProfileKey;
import model.RouteData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routes.Route;

import routing.RouteResult;

import screen.RouteController;

@RunWith(RobolectricTestRunner.class)
public class DispatchingFunctionTest {

	/**
	 * Builds a Route from RouteData that carries only a duration in seconds, a distance in metres
	 * and an optional encoded polyline.
	 */
	private static Route route(long seconds, long metres, String polyline) {
		RouteData data = new RouteData();
		data.duration = seconds;
		data.distance = metres;
		data.polyline = polyline;
		return new Route(data);
	}

	@Test
	public void routeQuoteEncodesPointsAndPicksTheCheapestRoute() {
		// This route has no polyline but has decoded points, so the controller must encode them
		// itself.
		Route longer = route(600, 5000, null);
		longer.decodedPoints = Arrays.asList(new ProfileKey(38.5, -120.2), new ProfileKey(40.7, -120.95));
		Route shorter = route(300, 2000, "abc");
		Ride ride = new Ride();
		ride.baseFare = 100;
		ride.perKilometer = 50;
		ride.perMinute = 10;
		// No stops, so only the two routes decide the result.
		RouteResponse response = new RouteResponse();
		response.stops = Collections.emptyList();
		List<Route> routes = Arrays.asList(longer, shorter);

		RouteResult result = new RouteController(ride)
				.results(Observable.just(Optional.of(response)), Observable.just(routes)).blockingFirst();

		// The encoding is written back onto the route object itself.
		assertEquals("_p~iF~ps|U_ulLnnqC", longer.polyline);
		assertEquals("abc", result.mainRoute.polyline);
		assertEquals(Long.valueOf(300), result.mainRoute.duration);
		// Cheaper route: base 100, plus 2 km at 50 is 100, plus 5 min at 10 is 50, total 250; the
		// longer one would cost 100 + 250 + 100 = 450, so the 300 s route wins.
		assertEquals(Long.valueOf(100 + 100 + 50), result.quote.price.amount);
	}

	@Test
	public void serverListIsAJsonArrayOfStrings() {
		ServerListLoader loader = new ServerListLoader();
		String[] urls = loader.load(Single.just(new RemoteConfig()
				.set("fallback_server_urls", "[\"https://a.example\", \"https://b.example\"]"))).blockingGet();
		assertArrayEquals(new String[] {"https://a.example", "https://b.example"}, urls);
		// With the key absent the loader gives null rather than an empty array.
		assertNull(loader.load(Single.just(new RemoteConfig())).blockingGet());
	}
}
