/*
 * Derives two streams for the payment UI. The first maps the wallets list to whether the customer
 * has any wallet. The second rebuilds the default saved card from the offer lookup's card list
 * each time the repository reports results.
 */
package account;

import app.payments.WalletsStream;
import app.rx.mapping.OfferLookup;

import io.reactivex.Observable;

import java.util.Optional;

import model.PaymentCard;

import orders.OrderEvent;

/** The wallet's cards: whether wallets are on for the customer, and the saved card chosen as default (the offer lookup's). */
public class CardRepository {
	public final WalletsStream wallets;
	public final OfferLookup offerLookup;

	public CardRepository(WalletsStream wallets, OfferLookup offerLookup) {
		this.wallets = wallets;
		this.offerLookup = offerLookup;
	}

	/** True while the customer has a wallet. */
	public Observable<Boolean> isEnabled() {
		// An empty wallet list maps to false, and any other list maps to true.
		return wallets.observe().map(list -> !list.isEmpty());
	}

	/** The default saved card (empty when none). */
	public Observable<Optional<PaymentCard>> selectedCard() {
		// startWith emits one event at once, so a subscriber gets a card value before the
		// repository reports anything. Each emission rescans the current cards and does not use
		// the change itself.
		return offerLookup.repository.observeResults().startWith(events.PaymentResultEvent.INSTANCE).map(change -> {
			for (Object method : offerLookup.cards) {
				// Only OrderEvent entries marked default count. The first one wins, so with two
				// defaults the earlier one in the list is returned.
				if (method instanceof OrderEvent && ((OrderEvent) method).isDefault()) {
					OrderEvent event = (OrderEvent) method;
					PaymentCard card = new PaymentCard();
					card.id = event.id;
					card.number = event.number;
					card.title = event.name;
					// A null brand stays null; otherwise the enum constant's name is stored as the
					// card's brand string.
					card.brand = event.card.brand == null ? null : event.card.brand.name();
					return Optional.of(card);
				}
			}
			return Optional.<PaymentCard>empty();
		});
	}
}
