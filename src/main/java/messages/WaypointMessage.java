/*
 * Pairs a Type with an untyped payload for the waypoint view through ViewCommand. WaypointType and
 * PointState are plain enums declared alongside it.
 */
package messages;

/** What a waypoint (place picking) screen tells its view. */
public class WaypointMessage extends ui.ViewCommand {
	public enum Type {
		SHOW_CURRENT_ITEM,
		SET_WAYPOINT_TYPE,
		SET_POINT_STATE,
		ENABLE_CONFIRM,
		SHOW_SERVICE_AVAILABILITY,
		REQUEST_LOCATION_SERVICES
	}

	/** What the point being picked is. */
	public enum WaypointType {
		PLACE,
		PICKUP,
		DESTINATION
	}

	/** Whether the picked point's address is being looked up. */
	public enum PointState {
		IDLE,
		WORKING
	}

	public WaypointMessage(Type type, Object payload) {
		super(type, payload);
	}
}
