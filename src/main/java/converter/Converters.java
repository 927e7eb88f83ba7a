package converter;

import java.util.function.Function;

/**
 * Converters for list rows.
 */
public final class Converters {
	/** A search hit to the text its row shows. */
	public static final Function<Object, String> ITEM_MAPPER = String::valueOf;

	private Converters() {
	}
}
