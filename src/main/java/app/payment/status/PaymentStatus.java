/*
 * Maps a wallet trip event to one of three int codes, and a FINISHED_PAID trip is always PAID even
 * when an error is recorded.
 */
package app.payment.status;

import domain.OrderStatus;

import wallet.WalletEvent;

/** Where a trip's payment stands: NOT_PAID, PAID or FAILED (a payment error). */
public final class PaymentStatus {
	public static final int NOT_PAID = 0;
	public static final int PAID = 1;
	public static final int FAILED = 2;

	private PaymentStatus() {
	}

	/** With errors counted (countErrors), a trip with a payment error is FAILED. */
	public static int resolve(WalletEvent trip, Boolean countErrors) {
		// Example: with countErrors true, an error set and status FINISHED_UNPAID, the result is
		// FAILED. A null countErrors counts as false, so the same trip gives NOT_PAID.
		if (Boolean.TRUE.equals(countErrors) && trip.paymentError != null && trip.status != OrderStatus.FINISHED_PAID) {
			return FAILED;
		}
		return trip.status == OrderStatus.FINISHED_PAID ? PAID : NOT_PAID;
	}
}
