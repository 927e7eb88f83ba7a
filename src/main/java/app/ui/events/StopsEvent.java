/*
 * Passes the type and payload unchanged to UiEvent; Kind repeats every Type constant under the
 * same name, so callers can use either class.
 */
package app.ui.events;

/**
 * What the stops view reports (the stops screen switches on the type's ordinal): close, add a
 * stop, edit a stop (its waypoints.Waypoint), delete one (listing.ItemPosition), swap two
 * (util.Pair of positions), done, and the swipe demo was shown.
 */
public class StopsEvent extends events.UiEvent<StopsEvent.Type> {
	public StopsEvent(Type type, Object payload) {
		super(type, payload);
	}

	/**
	 * The stops screen switches on ordinals, so the existing order must not change and any new
	 * type belongs after the last one.
	 */
	public enum Type {
		EXIT,
		ADD_STOP,
		EDIT_STOP,
		DELETE_STOP,
		SWAP_STOP,
		DONE,
		STOPS_SWIPE_DEMO_SHOWN
	}

	/** The types under the names the view's builder uses. */
	public static final class Kind {
		public static final Type EXIT = Type.EXIT;
		public static final Type ADD_STOP = Type.ADD_STOP;
		public static final Type EDIT_STOP = Type.EDIT_STOP;
		public static final Type DELETE_STOP = Type.DELETE_STOP;
		public static final Type SWAP_STOP = Type.SWAP_STOP;
		public static final Type DONE = Type.DONE;
		public static final Type STOPS_SWIPE_DEMO_SHOWN = Type.STOPS_SWIPE_DEMO_SHOWN;

		/**
		 * The private constructor keeps Kind a holder of constants only.
		 */
		private Kind() {
		}
	}
}
