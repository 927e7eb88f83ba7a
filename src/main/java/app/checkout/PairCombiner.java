/*
 * A stateless BiFunction that pairs its two arguments in order. Since apply keeps no state, one
 * shared INSTANCE serves every caller.
 */
package app.checkout;

import io.reactivex.functions.BiFunction;

import util.Pair;

/** Combines two streams' latest values into a util.Pair (first, second). */
public final class PairCombiner implements BiFunction<Object, Object, Pair<Object, Object>> {
	public static final PairCombiner INSTANCE = new PairCombiner();

	@Override
	public Pair<Object, Object> apply(Object first, Object second) {
		return new Pair<>(first, second);
	}
}
