/*
 * Exposes the updates stream of the tracker's cache, cast to OrderUpdater, as an Observable of
 * ItemQuery values, narrowed by a FilterMapper only when a non-null filter is passed.
 */
package app.services;

import app.sync.FilterMapper;

import app.sync2.SubscriptionTracker;

import app.repository.OrderUpdater;

import io.reactivex.Observable;

import query.ItemQuery;

public class ItemsFetcher {

	public final SubscriptionTracker source;

	public ItemsFetcher(SubscriptionTracker source) {
		this.source = source;
	}

	public Observable<ItemQuery> fetchItems(ItemQuery filter) {

		Observable<ItemQuery> items = ((OrderUpdater) source.cache).updates.observe();
		return filter == null ? items : items.filter(new FilterMapper(filter));
	}
}
