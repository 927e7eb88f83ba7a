/*
 * Runs one query and yields its results once, as a list.
 */
package search;

import io.reactivex.Single;

import java.util.List;

import data.Query;

/** Runs a search query. */
public interface QueryExecutor {
	Single<List<Object>> execute(Query query);
}
