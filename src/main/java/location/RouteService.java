/*
 * Converts the points into ProfileKey values, keeping their order, and passes them with the time
 * to the service.RouteService. The constructor builds that service as an HourlyQuery over the
 * client.
 */
package location;

import api.ApiClient;

import app.requests.HourlyQuery;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import model.GeoPoint;
import model.ProfileKey;

import routes.Route;

/**
 * Routes through the given points from the directions web service (HourlyQuery): the first point
 * is the origin, the last the destination, the others waypoints.
 */
public class RouteService {
	public final service.RouteService routes;

	public RouteService(ApiClient<?> client) {
		this.routes = new HourlyQuery(client);
	}

	public Single<List<Route>> route(List<GeoPoint> points, long time) {
		List<ProfileKey> keys = new ArrayList<>();
		// One key per point, so an empty list sends no keys and repeated points stay repeated.
		for (GeoPoint point : points)
			keys.add(new ProfileKey(point.latitude, point.longitude));
		return routes.fetchHourly(keys, time);
	}
}
