/*
 * The slice of a point list that readers use, plus a listener told of per-point changes.
 * WaypointList implements it; count and size both report the number of points.
 */
package waypoints;

/** The points of a ride, as far as a reader needs them. */
public interface Waypoints {
	int count();

	int size();

	Waypoint remove(int index);

	void insert(int index, Waypoint waypoint);

	/** Told of each change of a point (its index, the point now there or null, what changed). */
	interface Listener {
		void onLocationChanged(int index, Waypoint value, WaypointList.ChangeType sender);
	}
}
