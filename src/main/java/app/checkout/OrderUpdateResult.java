/*
 * Wraps a single OrderEvent in an immutable holder. The field is final and may hold null.
 */
package app.checkout;

import orders.OrderEvent;

/** What the add-card screen or the card selection gives the payment screen: the card added or chosen. */
public class OrderUpdateResult {
	public final OrderEvent orderEvent;

	public OrderUpdateResult(OrderEvent orderEvent) {
		this.orderEvent = orderEvent;
	}
}
