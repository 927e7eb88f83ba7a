/*
 * Holds title suppliers for the tips panel; EMPTY always supplies null.
 */
package ek;

import java.util.function.Supplier;

/** The tips panel's title sources. */
public final class TipsTitles {
	private TipsTitles() {
	}

	/** No title. */
	public static final Supplier<String> EMPTY = () -> null;
}
