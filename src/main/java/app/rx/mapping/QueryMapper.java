/*
 * An Rx map function. With kind 1 it pairs the stored query with each found value; with any other
 * kind it passes the value through.
 */
package app.rx.mapping;

import io.reactivex.functions.Function;

import util.Pair;

/** Pairs a query with what was found for it (kind 1) or gives the found value alone (kind 0). */
public final class QueryMapper implements Function<Object, Object> {
	public final Object query;
	public final int kind;

	public QueryMapper(Object query, int kind) {
		this.query = query;
		this.kind = kind;
	}

	@Override
	public Object apply(Object found) {
		// Example: query q and found f give Pair(q, f) with kind 1, and just f with kind 0 or 2.
		return kind == 1 ? Pair.create(query, found) : found;
	}
}
