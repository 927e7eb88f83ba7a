/*
 * Immutable pairing of one payment method with the fee amount charged for it.
 */
package catalog;

import model.PaymentMethod;

/**
 * A fee's amount for one payment method.
 */
public class FeeEntry {
	public final PaymentMethod paymentMethod;
	public final double amount;

	public FeeEntry(PaymentMethod paymentMethod, double amount) {
		this.paymentMethod = paymentMethod;
		this.amount = amount;
	}
}
