/*
 * Turns a stream of point lists, each paired with a departure time, into a stream of route lists
 * by handing every request to a CaseDispatcher built over this builder and the route service.
 */
package routes;

import app.dispatch.CaseDispatcher;

import com.multibrains.core.log.Logger;

import io.reactivex.Observable;

import java.util.List;

import location.RouteService;

import logging.LoggerFactory;

import model.GeoPoint;

import util.Pair;

/**
 * Builds the route for each new list of points (with its departure time); a newer request
 * replaces the one in flight (CaseDispatcher kind 17 decides whether a route is asked for).
 */
public class RouteBuilder implements routing.RoutingManager {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(RouteBuilder.class, null);
	public final RouteService routeService;

	public RouteBuilder(RouteService routeService) {
		this.routeService = routeService;
	}

	@SuppressWarnings("unchecked")
	public Observable<List<Route>> routes(Observable<Pair<List<GeoPoint>, Long>> requests) {
		// switchMap disposes the previous request's inner stream as soon as a new pair arrives, so
		// routes that come back late for superseded points are never emitted.
		return requests.switchMap(new CaseDispatcher(this, routeService));
	}
}
