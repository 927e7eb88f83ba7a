/*
 * Maps its type by name onto OrderDetailsState.EventType; valueOf throws if that enum has no
 * constant of the same name.
 */
package app.ui.events;

import app.viewstate.OrderDetailsState;

import dj.Command;

/** A notice of the order details screen to its view; it goes the way of the screen's other commands. */
public class OrderNotification extends Command {
	public enum Type {
		NOTIFY_ORDER_CANCELLED
	}

	public OrderNotification(Type type, Object payload) {
		super(OrderDetailsState.EventType.valueOf(type.name()), payload);
	}
}
