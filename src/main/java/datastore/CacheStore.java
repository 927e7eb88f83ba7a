/*
 * Holds a Source that supplies the last search query as an Observable. The Source also runs
 * filtered radius searches as a Maybe, which completes empty when no place matches.
 */
package datastore;

import common.Filter;

import data.Query;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

/** The cached places: the query they were last searched with, and a search over them. */
public class CacheStore {
	public final Source source;

	public CacheStore(Source source) {
		this.source = source;
	}

	public interface Source {
		/** The last search query (text and radius). */
		Observable<Query> load();

		/** The cached places matching the filter within the radius; empty when none. */
		Maybe<List> search(Filter filter, float radius);
	}
}
