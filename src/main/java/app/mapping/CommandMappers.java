/*
 * Holds a shared factory that turns a type and a payload into a ViewCommand. The type must be an
 * OrderMessage.Type, or the cast throws ClassCastException.
 */
package app.mapping;

import app.ui.events.ViewCommand;

import java.util.function.BiFunction;

import messages.OrderMessage;

/**
 * Message factories of the screens (OrderViewModel.messageFactory): apply(type, payload).
 */
public final class CommandMappers {
	/** The home screen's messages. */
	public static final BiFunction<Object, Object, Object> VIEW_COMMAND = (type, payload) -> new ViewCommand((OrderMessage.Type) type, payload);

	private CommandMappers() {
	}
}
