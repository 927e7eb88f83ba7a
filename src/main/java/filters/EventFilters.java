/*
 * Predicate that keeps every non-null order event and drops nulls.
 */
package filters;

import io.reactivex.functions.Predicate;

/** Filters of the account's order events. */
public final class EventFilters {
	/** The events that change what the menu shows (any non-null event). */
	public static final Predicate<Object> RELEVANT = event -> event != null;

	private EventFilters() {
	}
}
