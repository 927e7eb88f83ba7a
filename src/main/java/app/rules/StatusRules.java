/*
 * Static predicates over OrderStatus; each is true for a fixed set of statuses and false for all
 * others, null included.
 */
package app.rules;

import domain.OrderStatus;

/** What an order's status allows. */
public final class StatusRules {
	private StatusRules() {
	}

	/** The passenger pays the driver (cash, terminal) or by card once the trip is in payment. */
	public static boolean allowsDirectPayment(OrderStatus status) {
		return status == OrderStatus.PAYMENT || status == OrderStatus.FINISHED_UNPAID;
	}

	public static boolean isCompleted(OrderStatus status) {
		// Both a paid finish and a cancellation count as completed; FINISHED_UNPAID does not.
		return status == OrderStatus.FINISHED_PAID || status == OrderStatus.CANCELLED;
	}

	/** The cancel screen names a preorder while the car is not yet on its way. */
	public static boolean showsTitle(OrderStatus status) {
		return status == OrderStatus.SEARCH;
	}
}
