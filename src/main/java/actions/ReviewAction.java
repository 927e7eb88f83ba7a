/*
 * Passes type and payload to presenter.Action. Under ordinal dispatch SHOW_TRIP is 0, SHOW_RATING
 * is 1 and REQUEST_STORE_REVIEW is 2.
 */
package actions;

import presenter.Action;

/**
 * What the trip review screen tells its view. ReviewPresenter switches on the ordinals.
 */
public class ReviewAction extends Action {
	public ReviewAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		/** The trip (a utils.Tuple of TripList.Entry and domain.PaymentErrorEvent). */
		SHOW_TRIP,
		/** The score (Integer). */
		SHOW_RATING,
		REQUEST_STORE_REVIEW
	}
}
