/*
 * Passes the type and payload unchanged to UiEvent.
 */
package app.ui.events;

/**
 * What the saved places view reports (the screen switches on the type's ordinal): close, add a
 * place, show one (its position), move one (a util.Pair of positions), delete one (its position),
 * and the swipe demo was shown.
 */
public class PlacesEvent extends events.UiEvent<PlacesEvent.Type> {
	/**
	 * The screen switches on ordinals, so reordering these constants changes what each event does.
	 */
	public enum Type {
		EXIT,
		ADD_PLACE,
		SHOW_PLACE,
		MOVE_PLACE,
		DELETE_PLACE,
		PLACES_SWIPE_DEMO_SHOWN
	}

	public PlacesEvent(Type type, Object payload) {
		super(type, payload);
	}
}
