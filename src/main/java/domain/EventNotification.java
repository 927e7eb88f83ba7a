/*
 * Wraps the single order event that a backend notification can carry, set once at construction.
 */
package domain;

/**
 * A notification from the backend; orderEvent is null when it is not about an order.
 */
public class EventNotification {
	public final OrderEventMessage orderEvent;

	public EventNotification(OrderEventMessage orderEvent) {
		this.orderEvent = orderEvent;
	}
}
