/*
 * Pairs a search result with the line of text its row shows.
 */
package search;

import results.SearchResult;

/** One row of the address search: the found place and its line. */
public class SearchItem {
	public final SearchResult result;
	public final String text;

	public SearchItem(SearchResult result, String text) {
		this.result = result;
		this.text = text;
	}
}
