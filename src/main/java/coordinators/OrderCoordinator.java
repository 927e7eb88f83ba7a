/*
 * The constructor starts two subscriptions. Each order the api emits is added to the cache as a
 * one-element list, and each location event clears the cache. Reads go through the cache's own
 * stream. disposables is the only handle that can end both subscriptions.
 */
package coordinators;

import app.location2.LocationEvents;
import app.payment.api.OrderApi;
import app.payment.api.OrderCache;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

import lists.ListState;

/** Mirrors the orders of the api into the local cache; each location event clears the cache. */
public class OrderCoordinator {
	public final OrderApi api;
	public final OrderCache cache;
	public final CompositeDisposable disposables = new CompositeDisposable();

	public OrderCoordinator(OrderApi api, OrderCache cache, LocationEvents events) {
		this.api = api;
		this.cache = cache;
		disposables.addAll(
				api.observeOrders().flatMapCompletable(order -> cache.addOrders(Collections.singletonList(order))).subscribe(),
				events.observeEvents().flatMapCompletable(event -> cache.clearOrders()).subscribe());
	}

	public Observable<ListState> getOrders() {
		return cache.observeOrders();
	}
}
