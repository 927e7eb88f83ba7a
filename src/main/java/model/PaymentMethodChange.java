/*
 * Wraps the chosen method so the analytics event logs it by tag, e.g. method=card for CREDIT_CARD.
 */
package model;

/** The parameters of the Order_PaymentMethodChange analytics event. */
public class PaymentMethodChange {
	public final PaymentMethod method;

	public PaymentMethodChange(PaymentMethod method) {
		this.method = method;
	}

	@Override
	public String toString() {
		return "method=" + method.tag;
	}
}
