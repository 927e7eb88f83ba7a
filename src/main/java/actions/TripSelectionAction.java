/*
 * Forwards type and payload to TripListEvent. Its Type implements that class's Type interface, so
 * these constants fit wherever that interface is expected.
 */
package actions;

/** What the trip list view (app.ixvofen.TripSelectionPresenter) reports to its screen. */
public class TripSelectionAction extends app.events.TripListEvent {
	public TripSelectionAction(Type type, Object payload) {
		super(type, payload);
	}

	/** The ordinals app.checkout.TripListPresenter switches on. */
	public enum Type implements app.events.TripListEvent.Type {
		EXIT,
		SELECT_TRIP,
		SHOW_MORE,
		CALL
	}
}
