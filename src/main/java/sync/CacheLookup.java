/*
 * Rx BiPredicate that treats two queries as equal when both their radius and their text match.
 */
package sync;

import data.Query;

import datastore.CacheStore;

import io.reactivex.functions.BiPredicate;

/**
 * Two cache queries ask the same when their text and radius are the same, so the cached places
 * are searched again only when one of them changes.
 */
public final class CacheLookup implements BiPredicate<Query, Query> {
	public final CacheStore cache;

	public CacheLookup(CacheStore cache) {
		this.cache = cache;
	}

	@Override
	public boolean test(Query a, Query b) {
		// Objects.equals treats two null texts as equal and never throws on a null text.
		return a.radius == b.radius && java.util.Objects.equals(a.text, b.text);
	}
}
