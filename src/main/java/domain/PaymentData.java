/*
 * Names, by its id, the order a card payment belongs to.
 */
package domain;

import model.DeviceId;

/**
 * The order a card payment is for.
 */
public class PaymentData {
	public final DeviceId id;

	public PaymentData(DeviceId id) {
		this.id = id;
	}
}
