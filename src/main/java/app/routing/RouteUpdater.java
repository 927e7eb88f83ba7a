/*
 * Empties the booking route's waypoint list and refills it from the given points, casting each one
 * to Waypoint.
 */
package app.routing;

import app.sync.RouteModel;

import java.util.List;

import waypoints.Waypoint;
import waypoints.WaypointList;

/** Puts a route's points (an order's, when it is repeated) into the route being booked. */
public final class RouteUpdater {
	private RouteUpdater() {
	}

	/** Replaces the route's points by the given ones, in order. */
	public static void apply(RouteModel routeModel, List<?> points) {
		WaypointList waypoints = routeModel.waypoints;
		// Removes from the end, so no remaining index shifts while the list is cleared.
		while (waypoints.size() > 0) {
			waypoints.remove(waypoints.size() - 1);
		}
		for (int i = 0; i < points.size(); i++) {
			waypoints.insert(i, (Waypoint) points.get(i));
		}
	}
}
