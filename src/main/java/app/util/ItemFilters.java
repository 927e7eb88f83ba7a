/*
 * VALID casts every item to PlaceEntry, so any other item type throws ClassCastException.
 */
package app.util;

import app.store.PlaceEntry;

import java.util.function.Predicate;

/** Filters of saved items. */
public final class ItemFilters {
	/** A saved place that has its place. */
	public static final Predicate<Object> VALID = item -> ((PlaceEntry) item).place != null;

	private ItemFilters() {
	}
}
