/*
 * Holds a mapper that casts an offer to PriceLine and pairs its id with its price. Null maps to
 * null, and any object that is not a PriceLine throws ClassCastException.
 */
package offers;

import java.util.function.Function;

import data.PriceLine;
import util.Pair;

/** Mappers of the offers of rides. */
public final class OfferMappers {
	/** An offer's priced line becomes the trip it books: its charge id and price. */
	public static final Function<Object, Object> TO_TRIP = offer -> offer == null ? null
			: new Pair<>(((PriceLine) offer).id, ((PriceLine) offer).price);

	private OfferMappers() {
	}
}
