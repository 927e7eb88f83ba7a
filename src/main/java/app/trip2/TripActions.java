/*
 * Holds a shared function that wraps a type and a payload into a TripSelectionAction.
 */
package app.trip2;

import actions.TripSelectionAction;

import java.util.function.BiFunction;

/** The trip list view's event factory: (type, payload) to a TripSelectionAction. */
public final class TripActions {
	public static final BiFunction<Object, Object, TripSelectionAction> toAction =
			(type, payload) -> new TripSelectionAction((TripSelectionAction.Type) type, payload);

	private TripActions() {
	}
}
