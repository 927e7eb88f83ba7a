/*
 * Gives a route field's row: its point's message and whether the row is selected.
 */
package model;

import data.Message;

/** A route field's row: the point's message (null: empty) and whether it is the field being edited. */
public interface WaypointItem {
	boolean isSelected();

	Message getWaypoint();
}
