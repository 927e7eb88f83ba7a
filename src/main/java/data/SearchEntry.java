/*
 * A mutable log entry holding an integer kind, the searched address and its model.Query; every
 * field can be replaced after construction.
 */
package data;

import model.Query;

/** One entry of the search log: an address the passenger searched for and its point (kind marks session starts, see search.SearchEntries). */
public class SearchEntry {
	public int kind;
	public String address;
	public Query query;

	public SearchEntry(int kind, String address, Query query) {
		this.kind = kind;
		this.address = address;
		this.query = query;
	}
}
