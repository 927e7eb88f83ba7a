/*
 * A shared function that casts each list entry to ListState; an entry of another type throws
 * ClassCastException.
 */
package adapters;

import java.util.function.Function;

import lists.ListState;

/** Converters from list entries. */
public final class EntryConverters {
	/** An entry is a ListState already (the backend's listed driver with its place). */
	public static final Function<Object, ListState> TO_LIST_STATE = entry -> (ListState) entry;

	private EntryConverters() {
	}
}
