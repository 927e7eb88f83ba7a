/*
 * Folds each StateEvent command into a single mutable State, which createState hands out itself.
 * Every render therefore sees the same object with the latest values. The two edit-value commands
 * only switch which field is active and ignore their payload. Unknown command types leave the
 * state unchanged.
 */
package presenter.route;

import app.mvp.Event;
import app.presenters.BasePresenter;

import events.StateEvent;

import ui.ViewModelOwner;

import waypoints.Waypoint;

/**
 * The view half of the route screen: keeps what the route fields were told (values, buttons,
 * toolbar action, availability) as the state its Android view renders.
 */
public class RouteFieldsView extends BasePresenter<StateEvent, Event, RouteFieldsView.State> {
	/**
	 * createState returns this object, not a copy; each command changes it in place.
	 */
	public final State current = new State();

	public RouteFieldsView(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(StateEvent command) {
		// The payload's type depends on the command type, and a payload of the wrong type throws
		// ClassCastException.
		switch ((StateEvent.Type) command.type) {
			case SET_PICKUP_VALUE:
				current.pickup = (Waypoint) command.payload;
				break;
			case SET_DESTINATION_VALUE:
				current.destination = (Waypoint) command.payload;
				break;
			case SET_PICKUP_EDIT_VALUE:
				current.pickupActive = true;
				break;
			case SET_DESTINATION_EDIT_VALUE:
				current.pickupActive = false;
				break;
			case SET_PICKUP_STATE:
				current.pickupButton = (StateEvent.ButtonState) command.payload;
				break;
			case SET_DESTINATION_STATE:
				current.destinationButton = (StateEvent.ButtonState) command.payload;
				break;
			case SHOW_TOOLBAR_ACTION:
				current.toolbarAction = (Boolean) command.payload;
				break;
			case SHOW_SERVICE_AVAILABILITY:
				// Only the available flag of the ServiceAvailability is kept.
				current.available = ((availability.ServiceAvailability) command.payload).available;
				break;
			default:
				break;
		}
	}

	@Override
	public State createState() {
		return current;
	}

	/** What the screen asks besides the fields' own events. */
	public enum Command {
		BACK,
		PICK_ON_MAP,
		DONE
	}

	public static class State {
		public Waypoint pickup;
		public Waypoint destination;
		/**
		 * The pickup field stays active until a destination edit command arrives.
		 */
		public boolean pickupActive = true;
		public StateEvent.ButtonState pickupButton;
		public StateEvent.ButtonState destinationButton;
		public boolean toolbarAction;
		public boolean available;
	}
}
