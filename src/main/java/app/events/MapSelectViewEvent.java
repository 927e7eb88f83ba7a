/*
 * A UI event of three types with a payload passed to UiEvent. Only MAP_READY is described as
 * carrying the map setup.
 */
package app.events;

/** What the map selection screen's view reports: cancel, confirm, the map is ready (payload app.map.MapController.MapSetup). */
public class MapSelectViewEvent extends events.UiEvent<MapSelectViewEvent.Type> {
	public enum Type {
		CANCEL,
		CONFIRM,
		MAP_READY
	}

	public MapSelectViewEvent(Type type, Object payload) {
		super(type, payload);
	}
}
