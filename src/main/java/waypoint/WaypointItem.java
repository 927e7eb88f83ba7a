/*
 * Exposes a waypoint's text as its only contract.
 */
package waypoint;

/**
 * A waypoint the user typed or picked: its text value.
 */
public interface WaypointItem {
	String getValue();
}
