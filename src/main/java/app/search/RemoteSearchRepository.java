package app.search;

import api.ApiClient;

import callbacks.SearchCallback;

import app.checkout.PaymentFunctions;
import app.checkout.ResultMapper;

import datastore.SearchRequest;
import datastore.SearchStore;

import io.reactivex.q_2;

import java.util.List;

import app.orders.StateMapper;

import results.SearchResult;

import app.wallet.menu.ActionMapper;

/**
 * Store requests here use mode 0. Both search paths add a LoadingResetAction that sets loading
 * back to false.
 */
public class RemoteSearchRepository extends SearchRepository {

    public static final int DEFAULT_MODE = 0;

    public RemoteSearchRepository(ApiClient client, SearchStore store) {
        super(client, store);
    }

    @Override
    public q_2<List<SearchResult>> searchRemote(String str) {
        // Kind 1 marks the remote path's reset action. It behaves the same as kind 0, which is
        // used in searchLocal.
        return store.fetch(new SearchRequest(store, str, 0))
                .z(ResultMapper.GET_IMAGE_EDIT)
                .m(new SearchCallback(this))
                .l(new LoadingResetAction(this, 1))
                .H(emptyResults);
    }

    @Override
    public q_2<List<SearchResult>> searchLocal(String str) {
        q_2<List<SearchResult>> local = store.fetch(new SearchRequest(store, str, 0))
                        .z(ActionMapper.FILTER_ITEMS_E);
        q_2<List<SearchResult>> user = client.fetch(str, 2)
                        .r(StateMapper.SORT_BY_A)
                        .g(new LoadingResetAction(this, 0))
                        .z()
                        .H(emptyResults);
        // Store results filtered by FILTER_ITEMS_E and client results from mode 2 are combined
        // with MERGE_LISTS.
        return q_2.d(local, user, PaymentFunctions.MERGE_LISTS);
    }

}
