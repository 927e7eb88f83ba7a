/*
 * Holds a shared mapper that turns a util.Pair into one row text. null maps to null, and anything
 * that is not a util.Pair throws ClassCastException.
 */
package trips;

import java.util.function.Function;

import util.Pair;

/** Mappers of trips. */
public final class TripMappers {
	/** A trip (charge id, price) becomes its row text, "id price". */
	public static final Function<Object, Object> TO_VIEW = trip -> trip == null ? null
			: ((Pair) trip).first + " " + ((Pair) trip).second;

	private TripMappers() {
	}
}
