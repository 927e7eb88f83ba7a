/*
 * A shared, stateless factory that pairs an event type with its payload.
 */
package paymentui;

import events.TripEvent;

import java.util.function.BiFunction;

/**
 * Makes the payment view's events: (type, payload) -> TripEvent.
 */
public final class TripEventFactory implements BiFunction<Object, Object, TripEvent> {
	public static final TripEventFactory INSTANCE = new TripEventFactory();

	@Override
	public TripEvent apply(Object type, Object payload) {
		// type must be a TripEvent.Type, or the cast throws ClassCastException.
		return new TripEvent((TripEvent.Type) type, payload);
	}
}
