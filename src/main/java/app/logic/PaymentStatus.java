/*
 * Holds the fixed details of an order's payment block: a PaymentStates code, the paid amount, a
 * method name and the order status, all set at construction.
 */
package app.logic;

import domain.OrderStatus;

import model.Money;

/** The payment status block of the order details. */
public final class PaymentStatus {
	private PaymentStatus() {
	}

	public static class Details {
		/** One of PaymentStates. */
		public final int state;
		public final Money paidAmount;
		/** The payment method's name (only when the payment failed). */
		public final String methodName;
		public final OrderStatus status;

		public Details(int state, Money paidAmount, String methodName, OrderStatus status) {
			this.state = state;
			this.paidAmount = paidAmount;
			this.methodName = methodName;
			this.status = status;
		}
	}
}
