/*
 * Maps an order to one of four int payment states. The error check comes first, and the order
 * status decides the rest.
 */
package app.logic;

import domain.OrderStatus;

import wallet.WalletEvent;

/** The payment state of an order as the details screen shows it. */
public final class PaymentStates {
	public static final int NOT_PAID = 0;
	public static final int PAID = 1;
	public static final int PROCESSING = 2;
	public static final int FAILED = 3;

	private PaymentStates() {
	}

	/** A payment error wins (when errors count); then the order's status says paid, being paid or not. */
	public static int resolve(WalletEvent order, Boolean withErrors) {
		// A null withErrors counts as false. Example: status PAYMENT with a paymentError gives
		// FAILED (3) when withErrors is TRUE, and PROCESSING (2) otherwise.
		if (Boolean.TRUE.equals(withErrors) && order.paymentError != null) {
			return FAILED;
		}
		OrderStatus status = order.getStatus();
		if (status == OrderStatus.FINISHED_PAID) {
			return PAID;
		}
		// Any status other than FINISHED_PAID or PAYMENT gives NOT_PAID, whether the order is
		// finished or not.
		return status == OrderStatus.PAYMENT ? PROCESSING : NOT_PAID;
	}
}
