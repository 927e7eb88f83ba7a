/*
 * Holds stream predicates over the address screen's events; PROVIDES_ACTION passes only
 * AddressAction events of type PICK_HINT and rejects everything else.
 */
package app.checkout;

import io.reactivex.functions.Predicate;

/** Filters of the address screen's view events. */
public final class AddressEventFilters {
	/** A picked suggestion (its payload the row's index). */
	public static final Predicate<Object> PROVIDES_ACTION = event -> event instanceof actions.AddressAction
			&& ((actions.AddressAction) event).type == actions.AddressAction.Type.PICK_HINT;

	private AddressEventFilters() {
	}
}
