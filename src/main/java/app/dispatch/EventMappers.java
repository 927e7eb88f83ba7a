/*
 * Holds static stream mappers only, and the private constructor prevents instances. UNWRAP casts
 * to UiEvent, so any other type throws ClassCastException.
 */
package app.dispatch;

import io.reactivex.functions.Function;

/** Mappers of view event streams. */
public final class EventMappers {
	/** A view event to its payload (the typed text ...). */
	public static final Function<Object, Object> UNWRAP = event -> ((events.UiEvent<?>) event).payload;

	private EventMappers() {
	}
}
