/*
 * Searches the store in request mode 0. The remote path uses only the store, and the local path
 * merges the store results with an API fetch in mode 2.
 */
package app.search;

import api.ApiClient;

import callbacks.SearchCallback;

import app.checkout.PaymentFunctions;
import app.checkout.ResultMapper;

import datastore.SearchRequest;
import datastore.SearchStore;

import io.reactivex.Observable;

import java.util.List;

import app.orders.StateMapper;

import results.SearchResult;

import app.wallet.menu.ActionMapper;

public class RemoteSearchRepository extends SearchRepository {

    public static final int DEFAULT_MODE = 0;

    public RemoteSearchRepository(ApiClient client, SearchStore store) {
        super(client, store);
    }

    @Override
    public Observable<List<SearchResult>> searchRemote(String query) {
        // SearchCallback sees each notification, and doFinally resets loading with kind 1 on
        // completion, error or disposal.
        return store.fetch(new SearchRequest(store, query, 0))
                .map(ResultMapper.GET_IMAGE_EDIT)
                .doOnEach(new SearchCallback(this))
                .doFinally(new LoadingResetAction(this, 1))
                .startWithArray(emptyResults);
    }

    @Override
    public Observable<List<SearchResult>> searchLocal(String query) {
        // This side has no starting value, so combineLatest emits nothing until the store has
        // emitted at least once.
        Observable<List<SearchResult>> local = store.fetch(new SearchRequest(store, query, 0))
                        .map(ActionMapper.FILTER_ITEMS_E);
        // The API side starts with an empty list, so the merge can emit with store results before
        // the fetch returns, and kind 0 resets loading when the fetch ends.
        Observable<List<SearchResult>> user = client.fetch(query, 2)
                        .map(StateMapper.MAP_SEARCH_RESULTS)
                        .doFinally(new LoadingResetAction(this, 0))
                        .toObservable()
                        .startWithArray(emptyResults);
        return Observable.combineLatest(local, user, PaymentFunctions.MERGE_LISTS);
    }

}
