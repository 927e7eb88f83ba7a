package search;

import io.reactivex.Single;

import java.util.List;

import queries.Query;

/** Runs a search query. */
public interface QueryExecutor {
	Single<List<Object>> execute(Query query);
}
