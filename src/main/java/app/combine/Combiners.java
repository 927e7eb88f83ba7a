/*
 * Holds BiFunctions for joining two streams; LOADER_AND_EVENT returns its first argument and
 * discards the second.
 */
package app.combine;

import io.reactivex.functions.BiFunction;

/** Functions that combine two streams' latest values. */
public final class Combiners {
	/** The loader's state, taken again at each event (the event only triggers). */
	public static final BiFunction<Object, Object, Object> LOADER_AND_EVENT = (state, event) -> state;

	private Combiners() {
	}
}
