package events;

import domain.Order;

/**
 * An order that changed.
 */
public class OrderEvent {
	public final Order order;

	public OrderEvent(Order order) {
		this.order = order;
	}
}
