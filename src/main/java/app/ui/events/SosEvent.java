/*
 * Passes the type and payload unchanged to the UiEvent base.
 */
package app.ui.events;

import events.UiEvent;

/**
 * What the SOS screen's view reports: CANCEL (ordinal 0) or CALL (1, the number as payload).
 */
public class SosEvent extends UiEvent<SosEvent.Type> {
	public SosEvent(Type type, Object payload) {
		super(type, payload);
	}

	/**
	 * Ordinals are read, so this order must stay as it is.
	 */
	public enum Type {
		CANCEL,
		CALL
	}
}
