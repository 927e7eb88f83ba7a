/*
 * Asks the route service for routes from a given start to the destination fixed at construction.
 */
package routing;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import location.RouteService;

import model.GeoPoint;

import routes.Route;

/**
 * Finds the route from a point to a fixed destination.
 */
public class RouteFinder {
	public final RouteService routeService;
	public final GeoPoint destination;

	public RouteFinder(RouteService routeService, GeoPoint destination) {
		this.routeService = routeService;
		this.destination = destination;
	}

	public Single<List<Route>> find(GeoPoint from, long time) {
		// With no destination it answers at once with an empty list and never calls the service;
		// otherwise it asks for a two-point route, start first, at the given time.
		return destination == null ? Single.just(Collections.emptyList()) : routeService.route(java.util.Arrays.asList(from, destination), time);
	}
}
