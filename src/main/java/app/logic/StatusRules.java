/*
 * Answers two yes/no questions about an order status by delegating to OrderStatuses.
 */
package app.logic;

import app.status.OrderStatuses;

import domain.OrderStatus;

/** What an order's status allows. */
public final class StatusRules {
	private StatusRules() {
	}

	/** The order is not finished yet. */
	public static boolean isActive(OrderStatus status) {
		return OrderStatuses.isOngoing(status);
	}

	/** The order may still be cancelled: the ride has not started. */
	public static boolean isCancellable(OrderStatus status) {
		// True only for a pre-auth status that is neither PAYMENT nor STARTED; either of those
		// rules out cancelling even when it counts as pre-auth.
		return OrderStatuses.isPreAuth(status) && status != OrderStatus.PAYMENT && status != OrderStatus.STARTED;
	}
}
