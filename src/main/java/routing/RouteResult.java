package routing;

import domain.Ride;

import java.util.Collections;
import java.util.List;

import routes.Route;

/**
 * The routes found for a ride, the priced ride and its main route.
 */
public class RouteResult {
	public static final RouteResult EMPTY = new RouteResult(Collections.<Route>emptyList(), null, null);

	public final List<Route> routes;
	public final Ride ride;
	public final Route mainRoute;

	public RouteResult(List<Route> routes, Ride ride, Route mainRoute) {
		this.routes = routes;
		this.ride = ride;
		this.mainRoute = mainRoute;
	}
}
