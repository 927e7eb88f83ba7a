/*
 * Pairs a Kind with an optional payload for the live trip's screen; only some kinds carry a
 * payload, as their constants say.
 */
package ej;

/** What the live trip's view asks of its screen (built by routes.BiFunctionDispatcher.TRIP_INTENTS). */
public class TripIntent extends events.UiEvent<TripIntent.Kind> {
	/**
	 * For kinds without a payload, such as SOS or CANCEL_TRIP.
	 */
	public TripIntent(Kind kind) {
		super(kind);
	}

	public TripIntent(Kind kind, Object payload) {
		super(kind, payload);
	}

	public enum Kind {
		SOS,
		CANCEL_TRIP,
		MAKE_CALL,
		SEND_MESSAGE,
		CHANGE_TIPS,
		ADD_CARD,
		/** Payload: dj.TripEvent.Operation. */
		DO_TRIP_OPERATION,
		/** Payload: the tip (Double). */
		SET_TIPS,
		HANDLE_ORDER_CANCELLATION,
		RECREATE_ORDER,
		/** A dialog button: payload its label (qk.DialogLabels, fk.CardLabels). */
		DIALOG_RESULT,
		/** The view's navigator: payload the screen command to open (null: close the one on top). */
		NAVIGATE
	}
}
