/*
 * Bundles the store to search, the text and the kind. SearchStore.fetch needs the kind to be equal
 * and looks for the text inside lower-cased stored text.
 */
package datastore;

/**
 * A search of the stored places: the normalised text and the kind of place searched for (1: a
 * pickup, 0: a destination).
 */
public class SearchRequest {
	public final SearchStore store;
	public final String text;
	public final int kind;

	public SearchRequest(SearchStore store, String text, int kind) {
		this.store = store;
		this.text = text;
		this.kind = kind;
	}
}
