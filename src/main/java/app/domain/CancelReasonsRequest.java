/*
 * A request message keyed by an order id, with message id 112. The encoding of its body comes from
 * OrderIdMessage.
 */
package app.domain;

import app.protocol.OrderIdMessage;

import model.DeviceId;

/** Message 112: asks for the reasons the order may be cancelled with; answered with api.CancellationReasonsResponse. */
public class CancelReasonsRequest extends OrderIdMessage {
	public CancelReasonsRequest(DeviceId orderId) {
		super(orderId);
	}

	@Override
	public int getId() {
		return 112;
	}
}
