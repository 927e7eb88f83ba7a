/*
 * Diff callback for waypoint list items. It sorts each item into one of five state keys by
 * emptiness, selection and address. Two items count as unchanged when their selection flags match
 * and their waypoints are equal by Filter.areEqual. The constructor registers WaypointHolder.EMPTY
 * as the placeholder.
 */
package ui.waypoint;

import core.DiffContext;

import util.Filter;

import diff.DiffCallback;

import rules.WaypointRules;

import model.WaypointItem;

public class WaypointDiffCallback extends DiffCallback {

    public final String emptyState = "STATE_PICKUP_WAYPOINT_EMPTY";
    public final String geocodingEmptyState = "STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY";
    public final String geocodingState = "STATE_PICKUP_WAYPOINT_GEOCODING";
    public final String okState = "STATE_PICKUP_WAYPOINT_OK";
    public final String okWithoutAddressState = "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS";

    @Override
    public String getStateKey(Object item) {
        final WaypointItem waypoint = (WaypointItem)item;
        // Empty items give the geocoding-empty key when selected and the empty key otherwise. For
        // non-empty items, selection gives the geocoding key; otherwise a non-null address decides
        // between the ok key and the ok-without-address key.
        return WaypointRules.isEmpty(waypoint) ?
                waypoint != null && waypoint.isSelected() ? geocodingEmptyState : emptyState :
                waypoint.isSelected() ? geocodingState : waypoint.getWaypoint().address != null ? okState : okWithoutAddressState;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        WaypointItem oldWaypoint = (WaypointItem) oldItem;
        WaypointItem newWaypoint = (WaypointItem) newItem;
        // Selection is compared first, so a change in selection alone marks the item as changed.
        return oldWaypoint.isSelected() == newWaypoint.isSelected() &&
                Filter.areEqual(oldWaypoint.getWaypoint(), newWaypoint.getWaypoint());
    }

    public WaypointDiffCallback(DiffContext context) {
        super(context);
        setPlaceholder(WaypointHolder.EMPTY);
    }
}
