/*
 * The order, method and amount are final and are required at construction. selectedId and details
 * are mutable and stay null until they are set afterwards.
 */
package data;

import model.PaymentMethod;

import model.DeviceId;
import model.Money;

/** Pays an order: the order, the method and the amount; for a card, its id and the CVV data. */
public class PaymentRequest {
	public final DeviceId orderId;
	public final PaymentMethod type;
	public final Money amount;
	public DeviceId selectedId;
	public String details;

	public PaymentRequest(DeviceId orderId, PaymentMethod type, Money amount) {
		this.orderId = orderId;
		this.type = type;
		this.amount = amount;
	}
}
