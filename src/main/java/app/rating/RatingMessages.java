/*
 * Converts rating commands into view actions and repacks Pair payloads as Tuple; other payloads
 * pass through unchanged.
 */
package app.rating;

import actions.ReviewAction;

import app.commands.TripRatingCommand;

import java.util.function.BiFunction;

/** The trip rating screen's message factory: (TripRatingCommand.Type, payload) to the view's ReviewAction. */
public final class RatingMessages {
	public static final BiFunction<Object, Object, ReviewAction> MESSAGE_MAPPER = (kind, payload) -> {
		// Maps by ordinal, so both Type enums must keep their constants in the same order, and the
		// kind must be a TripRatingCommand.Type.
		ReviewAction.Type type = ReviewAction.Type.values()[((TripRatingCommand.Type) kind).ordinal()];
		if (payload instanceof util.Pair) {
			// The view reads the trip and its payment as a utils.Tuple.
			payload = new utils.Tuple<>(((util.Pair<?, ?>) payload).first, ((util.Pair<?, ?>) payload).second);
		}
		return new ReviewAction(type, payload);
	};

	private RatingMessages() {
	}
}
