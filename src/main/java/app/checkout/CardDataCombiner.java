/*
 * Stateless BiFunction that wraps its two inputs in a Pair, the card id first and the details
 * second; one shared INSTANCE serves every stream.
 */
package app.checkout;

import io.reactivex.functions.BiFunction;

import util.Pair;

/** Pairs the card's id with its payment details (the CVV). */
public final class CardDataCombiner implements BiFunction<Object, Object, Pair<Object, Object>> {
	public static final CardDataCombiner INSTANCE = new CardDataCombiner();

	@Override
	public Pair<Object, Object> apply(Object cardId, Object details) {
		return new Pair<>(cardId, details);
	}
}
