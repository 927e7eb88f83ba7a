/*
 * Adapts a view context to the waypoint view base. The context must also be a ViewModelOwner, or
 * construction throws ClassCastException.
 */
package app.mapselectui;

import screen.ViewContext;

import ui.ViewModelOwner;

import waypointview.WaypointView;

/** The view half of the map selection screen (a place picking view that reports the map's setup). */
public class MapSelectViewModel extends WaypointView {
	public MapSelectViewModel(ViewContext context) {
		super((ViewModelOwner) context);
	}
}
