/*
 * Static checks on route rows; isEmpty tests the row for null before reading its waypoint.
 */
package rules;

import model.WaypointItem;

/** Rules of the route fields' rows. */
public final class WaypointRules {
	private WaypointRules() {
	}

	/** No row, or a row without a point. */
	public static boolean isEmpty(WaypointItem item) {
		return item == null || item.getWaypoint() == null;
	}
}
