/*
 * Exposes the phone code picker's event factory, which is the same object as
 * routes.BiFunctionDispatcher.PHONE_CODE_EVENTS.
 */
package factories;

import java.util.function.BiFunction;

/** Factories of the views' events from (type, payload). */
public final class EventFactories {
	/** The phone-code picker's events. */
	public static final BiFunction<Object, Object, Object> PHONE_CODE = routes.BiFunctionDispatcher.PHONE_CODE_EVENTS;

	private EventFactories() {
	}
}
