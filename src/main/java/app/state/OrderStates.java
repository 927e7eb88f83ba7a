/*
 * Wraps one Order, fixed at construction; readers must check it for null.
 */
package app.state;

import app.api.Order;

/** The order states the checkout combines with its payment meta state; order is null before one exists. */
public class OrderStates {
	public final Order order;

	public OrderStates(Order order) {
		this.order = order;
	}
}
