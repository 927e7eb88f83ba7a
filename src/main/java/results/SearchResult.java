/*
 * Wraps a found value; describe ignores resources and returns the value's string form, or an empty
 * string for null.
 */
package results;

/** One found place of an address search (stored, cached or from the geo service). */
public class SearchResult {
	public final Object value;

	public SearchResult(Object value) {
		this.value = value;
	}

	/** The line the search list shows for the found place. */
	public String describe(Object resources) {
		return value == null ? "" : String.valueOf(value);
	}
}
