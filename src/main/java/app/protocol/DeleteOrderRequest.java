/*
 * Adds only the message id; OrderIdMessage writes the order id as field 1.
 */
package app.protocol;

import model.DeviceId;

/** Message 110: removes a finished order from the passenger's list; answered with app.model.StatusChange. */
public class DeleteOrderRequest extends OrderIdMessage {
	public DeleteOrderRequest(DeviceId orderId) {
		super(orderId);
	}

	@Override
	public int getId() {
		return 110;
	}
}
