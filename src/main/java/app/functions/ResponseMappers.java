/*
 * CARDS emits the cards field of a dto.CardList. Any other response completes empty, and so does
 * null, because instanceof is false for null.
 */
package app.functions;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/** CARDS: the cards of a cards answer (dto.CardList), empty when it holds none. */
public final class ResponseMappers {
	public static final Function<Object, Maybe<Object>> CARDS = response -> {
		if (response instanceof dto.CardList) {
			return Maybe.just((Object) ((dto.CardList) response).cards);
		}
		return Maybe.empty();
	};

	private ResponseMappers() {
	}
}
