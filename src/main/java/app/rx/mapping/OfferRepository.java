/*
 * Keeps the offers in a BehaviorSubject. setOffers pushes a copy of the given items, getOffers
 * returns the current list, and observeOffers gives the current list and then each new one.
 */
package app.rx.mapping;

import events.OrderEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The offers the passenger has (each with the tariff it covers), kept as they are loaded.
 */
public class OfferRepository {
	public final BehaviorSubject<List<OrderEvent>> offers = BehaviorSubject.createDefault(new ArrayList<>());

	public Collection<OrderEvent> getOffers() {
		return offers.getValue();
	}

	public Observable<List<OrderEvent>> observeOffers() {
		return offers;
	}

	public void setOffers(Collection<OrderEvent> items) {
		// The copy keeps later changes to the caller's collection out of the pushed list; a null
		// items throws NullPointerException.
		offers.onNext(new ArrayList<>(items));
	}
}
