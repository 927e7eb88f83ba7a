/*
 * Drives CheckoutController against a geo HTTP service on a free port. The controller gets a route
 * function that answers an empty list for fewer than two waypoints and otherwise asks
 * RouteService. While the controller is started, adding waypoints must emit a non-empty route.
 * After stop, a further waypoint change must leave the route list empty. The service is stopped in
 * finally, so its port is released even when an assertion fails.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import api.ApiClient;

import app.framework.AppRoot;

import checkout.CheckoutController;

import geoservice.GeoServiceStandIn;

import location.RouteService;

import model.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.UserSettings;

import waypoints.Waypoint;
import waypoints.WaypointList;

@RunWith(RobolectricTestRunner.class)
public class PreorderWatcherTest {

	@Test
	public void routesThePointsWhileStartedOnly() throws Exception {
		GeoServiceStandIn service = new GeoServiceStandIn(0).start();
		try {
			AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
			root.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
			RouteService routes = new RouteService(new ApiClient<>(new UserSettings(), service.baseUrl()));
			WaypointList points = new WaypointList();
			// switchMap drops an in-flight route request when a newer waypoint list arrives, so
			// only the route for the latest list is emitted.
			CheckoutController watcher = new CheckoutController(
					requests -> requests.switchMap(r -> r.first.size() < 2
							? io.reactivex.Observable.just(java.util.Collections.<routes.Route>emptyList())
							: routes.route(r.first, r.second).toObservable()), points, root.state);
			watcher.start(null);
			points.add(new Waypoint("Pickup", new GeoPoint(-33.4, -70.6)));
			points.add(new Waypoint("Destination", new GeoPoint(-33.45, -70.6)));
			// The filter skips the empty list emitted after the first point. Points 0.05 degrees
			// of latitude apart come to about 0.05 × 111.2 km = 5560 m, and the delta of 10
			// absorbs rounding.
			assertEquals(5560, watcher.routeUpdates.filter(l -> !l.isEmpty()).blockingFirst().get(0).distance, 10);

			watcher.stop();
			// The subject is cleared by hand after stop, so any later non-empty value can only
			// come from a request sent after stopping.
			watcher.routeUpdates.onNext(java.util.Collections.emptyList());
			points.add(new Waypoint("Stop", new GeoPoint(-33.5, -70.6)));
			// The pause gives a stray route request time to arrive before the check.
			Thread.sleep(300);
			assertEquals(0, watcher.routeUpdates.getValue().size());
		} finally {
			service.stop();
		}
	}
}
