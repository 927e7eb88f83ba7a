/*
 * Casts every item to Waypoint and copies only RoutePoint instances; other waypoints are passed
 * through as the same objects.
 */
package app.routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import waypoints.Waypoint;

/** Turns an order's route points into points of a route being booked (copies, so edits don't reach the order). */
public class RouteMapper {
	public Collection<Waypoint> toPoints(List<?> items) {
		List<Waypoint> points = new ArrayList<>();
		for (Object item : items) {
			// An item that is not a Waypoint throws ClassCastException.
			Waypoint point = (Waypoint) item;
			points.add(point instanceof app.model.RoutePoint ? ((app.model.RoutePoint) point).copy() : point);
		}
		return points;
	}
}
