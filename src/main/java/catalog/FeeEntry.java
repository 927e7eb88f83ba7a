package catalog;

import model.PaymentMethodType;

/**
 * A fee's amount for one payment method.
 */
public class FeeEntry {
	public final PaymentMethodType paymentMethod;
	public final double amount;

	public FeeEntry(PaymentMethodType paymentMethod, double amount) {
		this.paymentMethod = paymentMethod;
		this.amount = amount;
	}
}
