/*
 * Matches an update when its id equals the filter's id by Objects.equals, so two null ids also
 * match; a null update throws.
 */
package app.sync;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import query.ItemQuery;

/** Keeps the updates of the filter's order (the same id). */
public final class FilterMapper implements Predicate<ItemQuery> {
	public final ItemQuery filter;

	public FilterMapper(ItemQuery filter) {
		this.filter = filter;
	}

	@Override
	public boolean test(ItemQuery update) {
		return Objects.equals(filter.getId(), update.getId());
	}
}
