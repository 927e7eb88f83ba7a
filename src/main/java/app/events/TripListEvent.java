/*
 * A UI event whose type is any object with an ordinal, so an enum declared elsewhere can implement
 * Type with no extra code.
 */
package app.events;

/** What the trip list view reports (actions.TripSelectionAction); the screen switches on the type's ordinal. */
public class TripListEvent extends events.UiEvent<Object> {
	public TripListEvent(Type type, Object payload) {
		super(type, payload);
	}

	/** 0 exit, 1 a trip picked (listing.ItemPosition), 2 more trips, 3 call (the phone). */
	public interface Type {
		int ordinal();
	}
}
