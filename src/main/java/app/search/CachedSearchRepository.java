/*
 * Searches over two sources whose results are combined, with the store queried in request mode 1
 * in both paths. The remote path pairs the store results with a cache-driven stream, and the local
 * path pairs them with an API fetch in mode 2. Each source starts with an empty list, so
 * combineLatest can emit before either source has answered.
 */
package app.search;

import api.ApiClient;

import callbacks.SearchCallback;

import app.checkout.PaymentFunctions;
import app.checkout.ResultMapper;
import app.checkout.RideFunctions;

import datastore.CacheStore;
import datastore.SearchRequest;
import datastore.SearchStore;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import app.rx.mapping.DispatchFunction;

import app.orders.StateMapper;

import results.SearchResult;

import sync.CacheLookup;

import app.wallet.menu.ActionMapper;

public class CachedSearchRepository extends SearchRepository {

    public static final int DEFAULT_KIND = 0;

    public final CacheStore cache;

    public CachedSearchRepository(CacheStore cache, ApiClient client, SearchStore store) {
        super(client, store);
        this.cache = cache;
    }

    @Override
    public Observable<List<SearchResult>> searchRemote(String query) {
        // startWithArray gives combineLatest an empty list on this side at once, so cached results
        // show before the store replies.
        Observable local = store.fetch(new SearchRequest(store, query, 1))
                .map(ResultMapper.GET_DOCUMENT_STATE)
                .map(ActionMapper.FILTER_ITEMS_F)
                .startWithArray(emptyResults);
        // CacheLookup filters out repeated cache values, so the dispatch below only runs on a real
        // change.
        Observable cached = cache.source.load().distinctUntilChanged(new CacheLookup(cache));
        DispatchFunction dispatch = new DispatchFunction(cache);
        // Throws a NullPointerException at once if the cache source gave no stream, before
        // anything is combined.
        Objects.requireNonNull(cached);
        return Observable.combineLatest(
                        local,
                        cached.switchMapSingle(dispatch)
                                .distinctUntilChanged(PaymentFunctions.GENERIC_PAIR)
                                .map(StateMapper.MAP_CACHED_RESULTS)
                                .doOnEach(new SearchCallback(this))
                                .doFinally(new ResetLoadingAction(this, 1))
                                .startWithArray(emptyResults),
                        RideFunctions.FIRST_CHECK);
    }

    @Override
    public Observable<List<SearchResult>> searchLocal(String query) {
        return Observable.combineLatest(
                        store.fetch(new SearchRequest(store, query, 1))
                                .map(ResultMapper.GET_DOCUMENT_STATE)
                                .map(StateMapper.MAP_CACHED_ITEMS)
                                .startWithArray(emptyResults),
                        client.fetch(query, 2)
                                .map(StateMapper.MAP_SEARCH_RESULTS)
                                .doFinally(new ResetLoadingAction(this, 0))
                                .toObservable()
                                .startWithArray(emptyResults),
                        RideFunctions.LIST_PAIR);
    }
}
