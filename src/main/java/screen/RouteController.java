/*
 * Holds the ride being ordered and maps each pairing of routing answer and route list to a
 * RouteResult through a DispatchingFunction built over this controller.
 */
package screen;

import app.dispatch.DispatchingFunction;

import domain.Ride;
import domain.RouteResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;

import routes.Route;

import routing.RouteResult;

import util.Pair;

/**
 * Prices the routes found for the ride being ordered.
 */
public class RouteController {
	public Ride ride;

	public RouteController(Ride ride) {
		this.ride = ride;
	}

	public Ride currentRide() {
		return ride;
	}

	/** Each new routing answer or route list gives a new result. */
	public Observable<RouteResult> results(Observable<Optional<RouteResponse>> responses, Observable<List<Route>> routes) {
		// combineLatest emits nothing until both streams have emitted at least once, and the cast
		// fails if the mapper yields anything but a RouteResult.
		return Observable.combineLatest(responses, routes, Pair::new).map(new DispatchingFunction(this)).cast(RouteResult.class);
	}
}
