/*
 * Place picking view event typed by the enum, with an optional payload such as the services
 * result.
 */
package events;

/** What a place picking screen's view reports: cancel, confirm the point, the location services result. */
public class WaypointEvent extends UiEvent<WaypointEvent.Type> {
	public enum Type {
		CANCEL,
		CONFIRM,
		SERVICES_RESULT
	}

	public WaypointEvent(Type type, Object payload) {
		super(type, payload);
	}
}
