/*
 * WaypointItem pairing a Message with a selection flag in final fields; EMPTY is a shared instance
 * with no message that is not selected, which the diff callback uses as its placeholder.
 */
package ui.waypoint;

import data.Message;

import model.WaypointItem;

public class WaypointHolder implements WaypointItem {

    public static final WaypointItem EMPTY = new WaypointHolder(null, false);

    public final Message waypoint;

    public final boolean selected;

    public WaypointHolder(Message waypoint, boolean selected) {
        this.waypoint = waypoint;
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public Message getWaypoint() {
        return waypoint;
    }
}
