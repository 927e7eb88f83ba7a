/*
 * Immutable pair of DeviceIds: the service type that was found and the order it is offered for.
 */
package app.model;

import model.DeviceId;

/**
 * The service type found for a search, with the order it is offered for.
 */
public class OrderEvent {
	public final DeviceId type;
	public final DeviceId orderId;

	public OrderEvent(DeviceId type, DeviceId orderId) {
		this.type = type;
		this.orderId = orderId;
	}
}
