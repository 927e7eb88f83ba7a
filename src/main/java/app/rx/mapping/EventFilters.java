/*
 * Holds one static predicate, which is true only for an AddressAction of type TEXT_CHANGED and
 * false for any other event.
 */
package app.rx.mapping;

import io.reactivex.functions.Predicate;

/** Filters of view event streams. */
public final class EventFilters {
	/** The address screen's typed text events (the text the suggestions are searched for). */
	public static final Predicate<Object> IS_ACTIVE = event -> event instanceof actions.AddressAction
			&& ((actions.AddressAction) event).type == actions.AddressAction.Type.TEXT_CHANGED;

	private EventFilters() {
	}
}
