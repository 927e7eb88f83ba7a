package app.search;

import api.ApiClient;

import datastore.SearchStore;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.List;

import results.SearchResult;

import text.QueryText;

/**
 * Subclasses supply both search paths. Loading is set to true here, and only the subclasses' reset
 * actions set it back to false.
 */
public abstract class SearchRepository {

    public static final List<SearchResult> emptyResults = Collections.emptyList();

    public Subject<Boolean> loading = PublishSubject.create();
    public final ApiClient client;
    public final SearchStore store;

    public SearchRepository(ApiClient client, SearchStore store) {
        this.client = client;
        this.store = store;
    }

    // Signals loading, then routes the normalized query to the local or the remote search.
    public Observable<List<SearchResult>> search(String input) {
        loading.onNext(true);
        String query = QueryText.normalize(input);
        // The local-or-remote choice is made on the normalized text, and both paths receive query
        // rather than the raw input.
        return QueryText.isLocalQuery(query) ? searchLocal(query).distinctUntilChanged() : searchRemote(query);
    }

    public abstract Observable<List<SearchResult>> searchRemote(String query);

    public abstract Observable<List<SearchResult>> searchLocal(String query);

}
