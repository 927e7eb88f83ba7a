/*
 * Serves only as a home for the Type enum; the private constructor keeps the class from being
 * instantiated.
 */
package app.commands;

/**
 * What the trip rating screen (app.checkout.TripCompleteRatingPresenter) tells its view; the
 * ordinals are those of actions.ReviewAction.Type (app.rating.RatingMessages makes the action).
 */
public final class TripRatingCommand {
	private TripRatingCommand() {
	}

	public enum Type {
		/** The trip and its payment: an app.util.Pair of PaymentStatusView.State and the payment error (or null). */
		SHOW_PAYMENT_STATUS,
		/** The stars (Integer). */
		SHOW_RATING,
		/**
		 * Adding or reordering constants shifts their ordinals, which the existing comment ties to
		 * another enum.
		 */
		LAUNCH_STORE_REVIEW
	}
}
