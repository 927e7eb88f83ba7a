/*
 * Takes a list of results and pairs it with the query given at construction, so downstream code
 * knows which query the list answers.
 */
package functions;

import datastore.CacheStore;

import data.Query;

import io.reactivex.functions.Function;

import java.util.List;

import util.Pair;

/** Pairs the cached places found with the query they answer. */
public class CacheMapper implements Function<List, Pair<Query, List>> {
	public final CacheStore store;
	public final Query query;

	public CacheMapper(CacheStore store, Query query) {
		this.store = store;
		this.query = query;
	}

	@Override
	public Pair<Query, List> apply(List results) {
		return Pair.create(query, results);
	}
}
