/*
 * Wraps the new order range so it can be passed along as an event.
 */
package app.events;

import app.entities.OrderData;

/** A change of the order range that the location state reports. */
public class OrderEvent {
	public final OrderData order;

	public OrderEvent(OrderData order) {
		this.order = order;
	}
}
