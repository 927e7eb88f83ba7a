/*
 * Writes each card straight into loader.cards under its id, so this consumer and the loader share
 * the same map.
 */
package consumers;

import cards.CardsLoader;

import java.util.function.Consumer;

import protocol.CreditCard;

/** Puts each card of a cards answer into the loader (a later card with the same id replaces it). */
public final class CardConsumer implements Consumer<CreditCard> {
	public final CardsLoader loader;

	public CardConsumer(CardsLoader loader) {
		this.loader = loader;
	}

	@Override
	public void accept(CreditCard card) {
		loader.cards.put(card.id, card);
	}
}
