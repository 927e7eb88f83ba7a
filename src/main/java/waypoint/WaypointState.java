/*
 * Immutable pairing of a waypoint's text with its trip; the shared EMPTY instance holds null for
 * both fields.
 */
package waypoint;

import remote.Trip;

/**
 * A waypoint's normalized text and the trip it belongs to; EMPTY when there is none.
 */
public class WaypointState {
	public static final WaypointState EMPTY = new WaypointState(null, null);
	public final String waypoint;
	public final Trip trip;

	public WaypointState(String waypoint, Trip trip) {
		this.waypoint = waypoint;
		this.trip = trip;
	}
}
