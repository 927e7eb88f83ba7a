/*
 * Holds only a logger named CardExpiry; the private constructor blocks instances.
 */
package app.cards;

import com.multibrains.core.log.Logger;

/** Reading a card's expiry date ("MM/YY"). */
public final class CardExpiry {
	public static final Logger LOGGER = new Logger("CardExpiry");

	private CardExpiry() {
	}
}
