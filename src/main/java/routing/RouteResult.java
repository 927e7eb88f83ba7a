/*
 * Value holder whose fields are all final and set only through its two constructors; the routes
 * list is kept as passed.
 */
package routing;

import domain.PriceQuote;
import domain.Ride;

import java.util.Collections;
import java.util.List;

import routes.Route;

/**
 * The routes found for a ride, the ride, its main route and the quote it was priced at (null when
 * it wasn't priced).
 */
public class RouteResult {
	/**
	 * Shared result with no routes and a null ride, main route and quote.
	 */
	public static final RouteResult EMPTY = new RouteResult(Collections.<Route>emptyList(), null, null);

	public final List<Route> routes;
	public final Ride ride;
	public final Route mainRoute;
	public final PriceQuote quote;

	public RouteResult(List<Route> routes, Ride ride, Route mainRoute) {
		// Delegates with a null quote.
		this(routes, ride, mainRoute, null);
	}

	public RouteResult(List<Route> routes, Ride ride, Route mainRoute, PriceQuote quote) {
		this.routes = routes;
		this.ride = ride;
		this.mainRoute = mainRoute;
		this.quote = quote;
	}
}
