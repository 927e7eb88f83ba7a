/*
 * Holds a factory that builds UpdateEvents from a type and a payload. The type must be an
 * UpdateEvent.Type, or the cast throws.
 */
package factories;

import app.ui.event.UpdateEvent;

import java.util.function.BiFunction;

/** Factories of the views' events from (type, payload). */
public final class SettingsEventFactory {
	/** The update / operations screen's events. */
	public static final BiFunction<Object, Object, Object> SETTINGS_EVENTS = (type, payload) -> new UpdateEvent((UpdateEvent.Type) type, payload);

	private SettingsEventFactory() {
	}
}
