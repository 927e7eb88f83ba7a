/*
 * Adapts a WaypointList to RoutePlan: each read wraps the waypoint in a fresh RouteEntry, and
 * replaceAt writes the entry's point back into the list.
 */
package app.route;

import app.model.RoutePoint;
import app.routing.RouteEntry;

import waypoints.WaypointList;

/** The route's points seen as entries (with their details); changes go to the waypoint list. */
public class RouteItem implements app.routing.RoutePlan {
	public final WaypointList waypoints;

	public RouteItem(WaypointList waypoints) {
		this.waypoints = waypoints;
	}

	public RouteEntry itemAt(int index) {
		// Builds a new entry on each call, so two reads of the same index are not the same object.
		return new RouteEntry(RoutePoint.of(waypoints.get(index)));
	}

	@Override
	public int pointCount() {
		return waypoints.size();
	}

	@Override
	public RouteEntry pointAt(int index) {
		return itemAt(index);
	}

	public RouteEntry wrap(RoutePoint point) {
		return new RouteEntry(point);
	}

	public void replaceAt(int index, RouteEntry entry) {
		waypoints.set(index, entry.data);
	}
}
