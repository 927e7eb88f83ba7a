/*
 * Exposes an order's status through a single accessor, so order lists can read it without knowing
 * the order's concrete type.
 */
package app.items;

import domain.OrderStatus;

/** An order as a list of orders reads it: its status. */
public interface OrderItem {
	OrderStatus getStatus();
}
