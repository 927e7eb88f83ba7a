/*
 * Two shared function constants. SORT_KEY casts its argument to PlaceEntry, so it throws
 * ClassCastException for any other type, and the key it returns may be null.
 */
package app.store;

import java.util.function.Function;

import results.SearchResult;

/** Keys and wrappers by identity. */
public final class Identity {
	/** A saved place's id. */
	public static final Function<Object, Integer> SORT_KEY = place -> ((PlaceEntry) place).id;
	/** A cached place as a search result. */
	public static final Function<Object, SearchResult> CACHED_RESULT = SearchResult::new;

	private Identity() {
	}
}
