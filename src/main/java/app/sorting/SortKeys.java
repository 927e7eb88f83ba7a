/*
 * Holds static sort keys: PRIMARY reads a PlaceEntry's priority, and BY_SERIAL compares CacheEntry
 * objects by id. Each key casts its Object argument, so any other type throws ClassCastException.
 */
package app.sorting;

import app.store.PlaceEntry;

import java.util.Comparator;
import java.util.function.Function;

/** Sort keys of saved places. */
public final class SortKeys {
	/** The place's priority (1..n). */
	public static final Function<Object, Integer> PRIMARY = place -> ((PlaceEntry) place).priority;

	/** A wallet transaction's serial (its id): orders transactions of the same time. */
	public static final Comparator<Object> BY_SERIAL = Comparator.comparing(entry -> ((app.entry.CacheEntry) entry).id);

	private SortKeys() {
	}
}
