/*
 * Pairs a SearchStore with a mutable limit that starts at 0, which means all places.
 */
package app.query;

import app.search.SearchStore;

/** A look into the saved places (at most limit; 0 for all). */
public class SearchRequest {
	public final SearchStore store;
	public int limit;

	public SearchRequest(SearchStore store) {
		this.store = store;
	}
}
