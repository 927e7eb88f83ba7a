package app.search;

import api.ApiClient;

import callbacks.SearchCallback;

import app.checkout.PaymentFunctions;
import app.checkout.ResultMapper;
import app.checkout.RideFunctions;

import datastore.CacheStore;
import datastore.SearchRequest;
import datastore.SearchStore;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.q_2;

import java.util.List;
import java.util.Objects;

import app.rx.mapping.DispatchFunction;

import app.orders.StateMapper;

import results.SearchResult;

import sync.CacheLookup;

import app.wallet.menu.ActionMapper;

/**
 * Store requests here use mode 1, while RemoteSearchRepository uses mode 0. Client lookups use
 * mode 2 in both.
 */
public class CachedSearchRepository extends SearchRepository {

    public static final int DEFAULT_KIND = 0;

    public final CacheStore cache;

    public CachedSearchRepository(CacheStore cache, ApiClient client, SearchStore store) {
        super(client, store);
        this.cache = cache;
    }

    @Override
    public q_2<List<SearchResult>> searchRemote(String str) {
        q_2 local = store.fetch(new SearchRequest(store, str, 1))
                .z(ResultMapper.GET_DOCUMENT_STATE)
                .z(ActionMapper.FILTER_ITEMS_F)
                .H(emptyResults);
        // The loaded cache passes through CacheLookup, and the result is then paired with a
        // DispatchFunction built on the same cache.
        q_2 cached = cache.source.load().k(new CacheLookup(cache));
        DispatchFunction dispatch = new DispatchFunction(cache);
        // Fails with NullPointerException here, before anything is assembled, if the load chain
        // produced null.
        Objects.requireNonNull(cached);
        // Store results and cache-derived results are combined with FIRST_CHECK. Only the cache
        // branch carries SearchCallback and the loading reset.
        return q_2.d(
                        local,
                        RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.mixed.e_2<>(cached, dispatch, false))
                                .k(PaymentFunctions.GENERIC_PAIR)
                                .z(StateMapper.SORT_BY_R)
                                .m(new SearchCallback(this))
                                .l(new ResetLoadingAction(this, 1))
                                .H(emptyResults),
                        RideFunctions.FIRST_CHECK);
    }

    @Override
    public q_2<List<SearchResult>> searchLocal(String str) {
        // Store results after SORT_BY_F are paired with mode-2 client results via LIST_PAIR. Only
        // the client branch resets loading.
        return q_2.d(
                        store.fetch(new SearchRequest(store, str, 1))
                                .z(ResultMapper.GET_DOCUMENT_STATE)
                                .z(StateMapper.SORT_BY_F)
                                .H(emptyResults),
                        client.fetch(str, 2)
                                .r(StateMapper.SORT_BY_A)
                                .g(new ResetLoadingAction(this, 0))
                                .z()
                                .H(emptyResults),
                        RideFunctions.LIST_PAIR);
    }
}
