/*
 * Index-based, read-only view of a route: callers loop from 0 to pointCount minus one and call
 * pointAt for each index.
 */
package app.routing;

import app.domain.Coordinates;

/** The points of a planned route, in order (app.route.RouteItem). */
public interface RoutePlan {
	int pointCount();

	Point pointAt(int index);

	/** One point of the route. */
	interface Point {
		/** Its position; null when the point has none yet. */
		Coordinates getCoordinates();
	}
}
