package app.checkout;

import orders.OrderEvent;

/** What the add-card screen gives the payment screen: the card added. */
public class OrderUpdateResult {
	public final OrderEvent orderEvent;

	public OrderUpdateResult(OrderEvent orderEvent) {
		this.orderEvent = orderEvent;
	}
}
