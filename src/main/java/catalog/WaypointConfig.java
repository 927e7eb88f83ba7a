package catalog;

/**
 * Waypoint settings from the server configuration.
 */
public class WaypointConfig {
	/** The most waypoints an order may have (0 or less: the default of 2). */
	public int maxWaypoints;
}
