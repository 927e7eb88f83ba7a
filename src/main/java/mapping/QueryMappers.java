/*
 * CACHED is the very same predicate object as REMOTE. An item that is not a SearchResult always
 * passes, while a SearchResult passes only with a non-null value.
 */
package mapping;

import java.util.function.Predicate;

/** Filters of search results: the remote and the cached lists keep the results that carry a value. */
public final class QueryMappers {
	public static final Predicate<Object> REMOTE = item -> !(item instanceof results.SearchResult) || ((results.SearchResult) item).value != null;
	public static final Predicate<Object> CACHED = REMOTE;

	private QueryMappers() {
	}
}
