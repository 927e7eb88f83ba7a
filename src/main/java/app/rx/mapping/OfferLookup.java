/*
 * Keeps the saved cards in one list and answers tag-based queries over it: grouping by tag,
 * finding a card by tag and allowed id, listing ids, and finding the chosen card among a query's
 * kept methods. Every change (update, removeMatching, setDefault, CardStore.delete) is wrapped in
 * a Completable or Single, so nothing happens until it is subscribed. Each change ends by pushing
 * a signal on repository.results, and CardStore.cardsUpdates maps each signal to a fresh grouping,
 * so the cards screen re-reads after every change. sendChange only reaches the backend after load
 * has stored the sender.
 */
package app.rx.mapping;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import model.DeviceId;

import orders.OrderEvent;

/**
 * The stored cards, grouped by the offer (payment gateway) tag they pay through. A card matches a
 * tag when it has that tag and is one of the allowed card ids.
 */
public class OfferLookup {
	/**
	 * Copy-on-write: a loop over the list walks a snapshot, so removeMatching and delete can
	 * remove cards mid-loop without a ConcurrentModificationException.
	 */
	public final List<OrderEvent> cards = new CopyOnWriteArrayList<>();
	/** Signals a change of the cards (a payment result). */
	public final Repository repository = new Repository();

	public Collection<Collection<OrderEvent>> getOfferGroups() {
		// The LinkedHashMap keeps groups in the order their tag first appears, and cards with a
		// null tag share one group under the null key. Example: cards tagged A, B, A give [[A1,
		// A2], [B1]].
		Map<String, Collection<OrderEvent>> groups = new LinkedHashMap<>();
		for (OrderEvent card : cards) {
			groups.computeIfAbsent(card.getTag(), tag -> new ArrayList<>()).add(card);
		}
		return new ArrayList<>(groups.values());
	}

	public OrderEvent findMatching(String tag, Collection<DeviceId> cardIds) {
		for (OrderEvent card : cards) {
			// A null cardIds matches nothing, and when several cards match, the first in list
			// order wins.
			if (card.getTag() != null && card.getTag().equals(tag) && cardIds != null && cardIds.contains(card.id)) {
				return card;
			}
		}
		return null;
	}

	public boolean hasActiveMatch(String tag, Collection<DeviceId> cardIds) {
		OrderEvent card = findMatching(tag, cardIds);
		// False both when no card matches and when the matching card is not active.
		return card != null && card.active;
	}

	/** The ids of the cards with the tag. */
	public Collection<DeviceId> acceptedAddresses(String tag) {
		List<DeviceId> ids = new ArrayList<>();
		for (OrderEvent card : cards) {
			if (card.getTag() != null && card.getTag().equals(tag)) {
				ids.add(card.id);
			}
		}
		return ids;
	}

	/** Drops the tag's cards that are not allowed (they can't pay this order). */
	public Completable removeMatching(String tag, Collection<DeviceId> cardIds) {
		return Completable.fromAction(() -> {
			for (OrderEvent card : cards) {
				// A null cardIds removes every card with the tag; otherwise only the tag's cards
				// whose id is outside cardIds are removed.
				if (card.getTag() != null && card.getTag().equals(tag) && (cardIds == null || !cardIds.contains(card.id))) {
					cards.remove(card);
				}
			}
			// The signal is sent even when nothing was removed.
			repository.results.onNext(events.PaymentResultEvent.INSTANCE);
		});
	}

	/** The card with the tag chosen among the methods (kept methods of a query, or card ids); null when none is. */
	public OrderEvent findSelected(String tag, Object methods) {
		// An OfferQuery is read through its current kept methods. Any other non-null value must be
		// a Collection or the cast throws ClassCastException, and null leaves chosen null so that
		// nothing matches.
		Collection<?> chosen = methods instanceof OfferQuery ? ((OfferQuery) methods).repository.methods.getValue() : (Collection<?>) methods;
		for (OrderEvent card : cards) {
			if (card.getTag() != null && card.getTag().equals(tag) && chosen != null
					&& (chosen.contains(card) || chosen.contains(card.id))) {
				return card;
			}
		}
		return null;
	}

	/** Whether no card with the tag is chosen yet among the query's kept methods. */
	public boolean isFirstSelection(String tag, OfferQuery query) {
		return findSelected(tag, query) == null;
	}

	public static class Repository {
		/**
		 * A PublishSubject, so subscribers hear only the signals sent after they subscribe.
		 */
		public final PublishSubject<Object> results = PublishSubject.create();

		public Observable<Object> observeResults() {
			return results;
		}
	}

	/** The store of the cards (DispatchFunction kind 0 updates it). */
	public final OfferLookup store = this;

	/** Replaces the cards with the given ones. */
	public Completable update(Collection<OrderEvent> newCards) {
		return Completable.fromAction(() -> {
			cards.clear();
			cards.addAll(newCards);
			repository.results.onNext(events.PaymentResultEvent.INSTANCE);
		});
	}

	/** Replaces the cards with the passenger's saved cards on the backend (a CardsRequest for all), on the main thread. */
	public Completable load(transport.RequestSender sender) {
		this.sender = sender;
		// The sender is stored before the request runs, even if the request then fails. Each
		// backend card is mapped through ChildResultReader.toCard, and update replaces the list
		// and sends the signal.
		return sender.<dto.CardList>send(new app.domain.CardsRequest()).observeOn(app.payment.AddCardPresenter.MAIN)
				.flatMapCompletable(list -> update(list.cards.stream().map(app.payflow.ChildResultReader::toCard).collect(java.util.stream.Collectors.toList())));
	}

	public final com.multibrains.core.log.Logger logger = logging.LoggerFactory.instance.getLogger(OfferLookup.class, null);

	/** The cards grouped by offer, as the cards screen lists them. */
	public Collection<Collection<app.catalog.OfferItem>> currentCards() {
		Collection<Collection<app.catalog.OfferItem>> groups = new ArrayList<>();
		for (Collection<OrderEvent> group : getOfferGroups()) {
			// Each group is copied into a new list typed for OfferItem elements.
			groups.add(new ArrayList<>(group));
		}
		return groups;
	}

	/** Where card changes are sent (the backend); set by load(). */
	public transport.RequestSender sender;

	/** Sends the change of a card to the backend (nothing to send before load()); completes on the main thread. */
	public Completable sendChange(String cardId, boolean makeDefault) {
		// Without a sender the change counts as done at once. With a sender the reply's value is
		// dropped, and only its success or error carries on. Either way, completion is moved to
		// MAIN.
		return (sender == null ? Completable.complete() : sender.send(new dto.CardChange(cardId, makeDefault)).ignoreElement())
				.observeOn(app.payment.AddCardPresenter.MAIN);
	}

	/** Makes the card the default one (the others lose the flag), on the backend first; when it refuses, the cards are shown again as they are. */
	public Completable setDefault(String cardId, Collection<DeviceId> methods) {
		return sendChange(cardId, true).andThen(Completable.fromAction(() -> {
			for (OrderEvent card : cards) {
				// Only the card whose id value equals cardId gets the flag; an unknown or null
				// cardId clears the flag on every card.
				card.isDefault = card.id != null && card.id.value.equals(cardId);
			}
			repository.results.onNext(events.PaymentResultEvent.INSTANCE);
		})).doOnError(error -> repository.results.onNext(events.PaymentResultEvent.INSTANCE)).onErrorComplete();
	}

	/** The saved cards as the cards screen reads them. */
	public final CardStore cardStore = new CardStore();

	public class CardStore {
		public Collection<Collection<app.catalog.OfferItem>> cards() {
			return currentCards();
		}

		/** Where the card list is read (the caller's thread). */
		public io.reactivex.Scheduler scheduler() {
			// trampoline runs work on the calling thread, queued behind any trampoline work
			// already running there.
			return io.reactivex.schedulers.Schedulers.trampoline();
		}

		public Observable<Collection<Collection<app.catalog.OfferItem>>> cardsUpdates() {
			// Each signal re-reads the cards at that moment; nothing is emitted on subscribe,
			// because a PublishSubject replays nothing.
			return repository.results.map(signal -> currentCards());
		}

		/** Removes the card: OK when it was kept, NOT_FOUND otherwise. */
		public io.reactivex.Single<app.model.DeleteResult> delete(String cardId) {
			// Only the first card with the id is deleted. When no card has the id, the result is
			// NOT_FOUND and no backend call is made.
			for (OrderEvent card : cards) {
				if (card.id != null && card.id.value.equals(cardId)) {
					// Deleted on the backend first; its refusal is the Single's error.
					return sendChange(cardId, false).toSingle(() -> {
						cards.remove(card);
						repository.results.onNext(events.PaymentResultEvent.INSTANCE);
						return app.model.DeleteResult.OK;
					});
				}
			}
			return io.reactivex.Single.just(app.model.DeleteResult.NOT_FOUND);
		}
	}
}
