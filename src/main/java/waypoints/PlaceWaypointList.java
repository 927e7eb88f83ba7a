/*
 * A single-slot list for a place picking screen. Its geocoder comes from the app state's
 * component. A RouteController is attached to a slot index and fills that slot with the user's
 * location.
 */
package waypoints;

/** The one point a place picking screen edits (slot 0), filled at the user's location by its controller; its address line is looked up. */
public class PlaceWaypointList extends WaypointList {
	public final prefs.PreferenceRepository preferences;

	public PlaceWaypointList(prefs.PreferenceRepository preferences, app.state.AppState state) {
		// When the state has no component, the geocoder is null, so create and createStart then
		// start no address lookups.
		super(state.component != null ? state.component.screenHost.geoService : null, state);
		this.preferences = preferences;
	}

	/** The controller fills the slot index. */
	public void attach(int index, RouteController controller) {
		// The list keeps no index of its own; the controller stores it and fills the slot right
		// away if a location is already known.
		controller.attach(index);
	}
}
