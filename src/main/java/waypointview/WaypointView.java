/*
 * A presenter that keeps one mutable State and updates it from WaypointMessage commands. Each
 * command type sets one field from the payload, cast to the expected type. createState hands out
 * that same object, so the view always renders the latest values.
 */
package waypointview;

import app.mvp.Event;
import app.presenters.BasePresenter;

import messages.WaypointMessage;

import ui.ViewModelOwner;

/** The view half of a place picking screen: the point being picked, its state and the confirm button. */
public class WaypointView extends BasePresenter<WaypointMessage, Event, WaypointView.State> {
	/** What the view shows. */
	public static class State {
		public waypoints.Waypoint currentItem;
		public WaypointMessage.WaypointType waypointType = WaypointMessage.WaypointType.PLACE;
		public WaypointMessage.PointState pointState = WaypointMessage.PointState.IDLE;
		public boolean confirmEnabled = true;
		/** Whether the service is given at the point (null: not known). */
		public Boolean available;
		/** The location services must be turned on (null: no request). */
		public Object servicesRequest;
	}

	public final State current = new State();

	public WaypointView(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(WaypointMessage command) {
		// The payload casts assume each type carries the matching class; a wrong payload throws
		// ClassCastException.
		switch ((WaypointMessage.Type) command.type) {
			case SHOW_CURRENT_ITEM:
				current.currentItem = (waypoints.Waypoint) command.payload;
				break;
			case SET_WAYPOINT_TYPE:
				current.waypointType = (WaypointMessage.WaypointType) command.payload;
				break;
			case SET_POINT_STATE:
				current.pointState = (WaypointMessage.PointState) command.payload;
				break;
			case ENABLE_CONFIRM:
				current.confirmEnabled = (Boolean) command.payload;
				break;
			case SHOW_SERVICE_AVAILABILITY:
				// Only the availability flag is kept from the payload, not the rest of the object.
				current.available = ((availability.ServiceAvailability) command.payload).available;
				break;
			case REQUEST_LOCATION_SERVICES:
				current.servicesRequest = command.payload;
				break;
			default:
				break;
		}
	}

	@Override
	public State createState() {
		// The same instance is returned every time, not a snapshot.
		return current;
	}
}
