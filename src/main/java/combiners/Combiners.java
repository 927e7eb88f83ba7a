/*
 * A single shared BiFunction puts both inputs into a new Pair, in the order they are passed.
 */
package combiners;

import io.reactivex.functions.BiFunction;

import util.Pair;

/** Combiners of two streams' latest values. */
public final class Combiners {
	/** Both values as a util.Pair (first, second). */
	public static final BiFunction<Object, Object, Pair<Object, Object>> TO_PAIR = Pair::new;

	private Combiners() {
	}
}
