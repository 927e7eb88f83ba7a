/*
 * Only holds a reference to the search store given at construction.
 */
package finder;

import app.search.SearchStore;

/** Keeps the items of each search result in the search store (DispatchFunction kind 8). */
public class SearchHandler {
	public final SearchStore searchStore;

	public SearchHandler(SearchStore searchStore) {
		this.searchStore = searchStore;
	}
}
