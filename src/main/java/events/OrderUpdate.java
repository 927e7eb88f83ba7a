/*
 * Immutable pair of an order's id, held as a DeviceId, and its new status.
 */
package events;

import domain.OrderStatus;

import model.DeviceId;

/** An order's new status as the session hears it. */
public class OrderUpdate {
	public final DeviceId orderId;
	public final OrderStatus status;

	public OrderUpdate(DeviceId orderId, OrderStatus status) {
		this.orderId = orderId;
		this.status = status;
	}

	public OrderStatus getStatus() {
		return status;
	}
}
