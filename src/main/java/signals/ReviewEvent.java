/*
 * Pairs a review Type with its payload; since the screen switches on ordinals, the order of the
 * constants is part of the contract.
 */
package signals;

import events.UiEvent;

/**
 * What the trip review view reports. The screen switches on the ordinals.
 */
public class ReviewEvent extends app.events.TripRatingEvent<ReviewEvent.Type> {
	public ReviewEvent(Type type, Object payload) {
		super(type, payload);
	}

	/**
	 * Adding constants at the end keeps the existing ordinals.
	 */
	public enum Type implements app.events.TripRatingEvent.Type {
		EXIT,
		SHOW_TRIP_DETAILS,
		RATE,
		/** Ordinal 3: the screen has no case for it. */
		TIP,
		COMMENT_CHANGED,
		DONE,
		STORE_REVIEW_FINISHED
	}
}
