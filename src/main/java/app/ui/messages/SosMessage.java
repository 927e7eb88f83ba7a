/*
 * A UiEvent parameterised by its own Type enum, so listeners switch on one of three types; the
 * payload is passed through untouched.
 */
package app.ui.messages;

import events.UiEvent;

/**
 * What the SOS screen tells its view: the numbers to offer and the countdown to show (ms).
 */
public class SosMessage extends UiEvent<SosMessage.Type> {
	public SosMessage(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		SET_MAIN_NUMBER,
		SET_SECONDARY_NUMBER,
		START_TIMER
	}
}
