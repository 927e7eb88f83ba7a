/*
 * Reads cards from OfferLookup.cards and never changes them. findCard picks one card for a
 * payment, and Store turns each update signal from the lookup's repository into a stream of all
 * current cards.
 */
package app.payment;

import app.rx.mapping.OfferLookup;

import io.reactivex.Observable;

import java.util.List;

import model.DeviceId;

import orders.OrderEvent;

/**
 * The passenger's saved cards as the payment screen reads them: the card to pay an order with, and
 * the cards as they change (store.changes()).
 */
public class CardRepository {
	public final OfferLookup lookup;
	public final Store store = new Store();

	public CardRepository(OfferLookup lookup) {
		this.lookup = lookup;
	}

	/** The order's default active card, else its first active one (any card when the order names none); null when there is none. */
	public OrderEvent findCard(List<DeviceId> orderIds) {
		OrderEvent first = null;
		for (OrderEvent card : lookup.cards) {
			// Inactive cards are always skipped, and a null or empty id list lets every card
			// through. For example, active A and active default B gives B; without B's default
			// flag it gives A.
			if (!card.active || (orderIds != null && !orderIds.isEmpty() && !orderIds.contains(card.id))) {
				continue;
			}
			if (card.isDefault) {
				return card;
			}
			if (first == null) {
				first = card;
			}
		}
		return first;
	}

	public class Store {
		/** Each card of the store after every update (the screen drops its card when it goes). */
		public Observable<OrderEvent> changes() {
			// The card list is copied for each signal, so the emitted cards are a snapshot taken
			// at that signal.
			return lookup.repository.observeResults().flatMapIterable(signal -> new java.util.ArrayList<>(lookup.cards));
		}
	}
}
