/*
 * Re-expresses the map selection screen's commands and point kinds as the base waypoint message's
 * types.
 */
package app.messages;

import messages.WaypointMessage;

/** What the map selection screen tells its view: the waypoint messages under the screen's names. */
public class MapSelectMessage extends WaypointMessage {
	public enum Command {
		SHOW_CURRENT_ITEM,
		SET_WAYPOINT_TYPE,
		SET_POINT_STATE,
		ENABLE_CONFIRM,
		SHOW_SERVICE_AVAILABILITY,
		REQUEST_LOCATION_SERVICES
	}

	/** The point being placed: the pickup or a drop-off (a stop or the destination). */
	public enum WaypointType {
		PICKUP,
		DROPOFF
	}

	public MapSelectMessage(Command command, Object payload) {
		// The command is matched by name, so every Command needs an equally named
		// WaypointMessage.Type or valueOf throws IllegalArgumentException. PICKUP stays PICKUP,
		// DROPOFF becomes DESTINATION, and any other payload passes through unchanged.
		super(WaypointMessage.Type.valueOf(command.name()), payload instanceof WaypointType
				? (payload == WaypointType.PICKUP ? WaypointMessage.WaypointType.PICKUP : WaypointMessage.WaypointType.DESTINATION)
				: payload);
	}
}
