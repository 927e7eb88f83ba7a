/*
 * A shared cast that passes each list item through unchanged; an item of another type fails with
 * ClassCastException.
 */
package converter;

import java.util.function.Function;

/**
 * Converters for list rows.
 */
public final class Converters {
	/** A search hit as the suggestion row it is (kept whole: the address screen reads the picked one back as a GeoResult). */
	public static final Function<Object, suggest.AddressSuggestion> ITEM_MAPPER = item -> (suggest.AddressSuggestion) item;

	private Converters() {
	}
}
