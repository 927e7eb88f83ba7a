/*
 * Two functions that wrap any object into a SearchResult through its constructor, one for
 * geo-service places and one for stored places; both build results the same way.
 */
package app.framework;

import java.util.function.Function;

import results.SearchResult;

/** Wrappers of found places as search results. */
public final class Mappers {
	/** A place of the geo service. */
	public static final Function<Object, SearchResult> SEARCH_RESULT = SearchResult::new;
	/** A stored place. */
	public static final Function<Object, SearchResult> CACHED_ITEM = SearchResult::new;

	private Mappers() {
	}
}
