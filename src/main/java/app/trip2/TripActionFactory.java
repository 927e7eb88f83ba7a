/*
 * A stateless, shared function that wraps a kind and a payload into a TripAction.
 */
package app.trip2;

import ej.TripAction;

import java.util.function.BiFunction;

/** Makes the order details view's events: (kind, payload) to a TripAction. */
public final class TripActionFactory implements BiFunction<Object, Object, TripAction> {
	public static final TripActionFactory INSTANCE = new TripActionFactory();

	private TripActionFactory() {
	}

	@Override
	public TripAction apply(Object kind, Object payload) {
		// kind must be a TripAction.Kind, or the cast throws ClassCastException.
		return new TripAction((TripAction.Kind) kind, payload);
	}
}
