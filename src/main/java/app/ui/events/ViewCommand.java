/*
 * Adds nothing to OrderMessage; it passes the type and payload straight through.
 */
package app.ui.events;

import messages.OrderMessage;

/**
 * The home screen's message under the name the screen builds it with (its Type is OrderMessage.Type).
 */
public class ViewCommand extends OrderMessage {
	public ViewCommand(OrderMessage.Type type, Object payload) {
		super(type, payload);
	}
}
