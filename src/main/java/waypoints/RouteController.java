/*
 * Tracks the latest user location and copies it into one slot of a PlaceWaypointList. The location
 * is stored even while no slot is attached. attach then replays it, so either call can come first.
 */
package waypoints;

import model.GeoPoint;
import model.Query;

/**
 * Keeps the slot it is attached to at the user's location until the user places the point
 * himself (a manual point stays).
 */
public class RouteController {
	public final PlaceWaypointList waypoints;
	public final api.ApiServices services;
	public final util.LocationTracker tracker;
	public final prefs.PreferenceRepository preferences;
	public Query location;
	public int index = -1;

	public RouteController(PlaceWaypointList waypoints, api.ApiServices services, util.LocationTracker tracker,
			prefs.PreferenceRepository preferences) {
		this.waypoints = waypoints;
		this.services = services;
		this.tracker = tracker;
		this.preferences = preferences;
	}

	/** The user's location (animate: the map moves smoothly); an attached slot not placed by hand follows it. */
	public void setLocation(Query location, boolean animate) {
		this.location = location;
		// The location is remembered before this check, so a later attach can still use it.
		if (index < 0 || location == null) {
			return;
		}
		// An index past the end means the slot does not exist yet; the point is then appended
		// instead of replaced.
		Waypoint current = index < waypoints.size() ? waypoints.get(index) : null;
		// A point placed by hand is never overwritten by location updates.
		if (current != null && current.manual) {
			return;
		}
		// Each update builds a new Waypoint, which starts its own address lookup when the list has
		// a geocoder.
		Waypoint point = waypoints.create(new GeoPoint(location.latitude, location.longitude));
		if (current != null) {
			// The typed set informs listeners that only the location changed. The plain add
			// reports on the change stream only.
			waypoints.set(index, point, WaypointList.ChangeType.Location);
		} else {
			waypoints.add(point);
		}
	}

	/** The slot this controller fills. */
	public void attach(int index) {
		this.index = index;
		setLocation(location, false);
	}
}
