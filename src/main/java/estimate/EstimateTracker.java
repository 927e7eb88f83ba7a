/*
 * Pairs a supplier with mutable slots for the latest query parameters and snapshot. Callers set
 * both slots themselves.
 */
package estimate;

import java.util.function.Supplier;

import query.QueryParams;

/** Keeps the latest search parameters and the estimate snapshot taken for them. */
public class EstimateTracker {
	public final Supplier<Object> supplier;
	public QueryParams params;
	public Object snapshot;

	public EstimateTracker(Supplier<Object> supplier) {
		this.supplier = supplier;
	}
}
