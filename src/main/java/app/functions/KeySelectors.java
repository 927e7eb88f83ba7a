/*
 * STATUS returns a ValuePair's second element unchanged, with no check or cast.
 */
package app.functions;

import collections.ValuePair;

import io.reactivex.functions.Function;

/** Picks a part of a pair: STATUS is an order update's second value (its payment status event). */
public final class KeySelectors {
	public static final Function<ValuePair, Object> STATUS = pair -> pair.second;

	private KeySelectors() {
	}
}
