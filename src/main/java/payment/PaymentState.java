/*
 * Holds one polled payment's fixed id and its fee; the fee is volatile, so a fee set on one thread
 * is seen on others.
 */
package payment;

import model.FeeInfo;

/**
 * The state of one payment while its status is polled: its id and the fee the provider asked for.
 */
public class PaymentState {
	public final String paymentId;
	public volatile FeeInfo feeInfo;

	public PaymentState(String paymentId) {
		this.paymentId = paymentId;
	}
}
