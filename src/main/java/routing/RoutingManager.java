/*
 * A single-method contract: requests arrive as a stream and the answer is a stream of route lists.
 */
package routing;

import io.reactivex.Observable;

import java.util.List;

import model.GeoPoint;

import routes.Route;

import util.Pair;

/** Routes through each new list of points at its departure time (routes.RouteBuilder). */
public interface RoutingManager {
	Observable<List<Route>> routes(Observable<Pair<List<GeoPoint>, Long>> requests);
}
