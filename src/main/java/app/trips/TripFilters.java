/*
 * Classifies order statuses for the trip list.
 */
package app.trips;

import domain.OrderStatus;

/** What a trip's status says for the trip list: active (not yet finished) or completed. */
public final class TripFilters {
	private TripFilters() {
	}

	public static boolean isActive(OrderStatus status) {
		// This relies on enum order: every constant declared before PAYMENT counts as active, and
		// null never does.
		return status != null && status.ordinal() < OrderStatus.PAYMENT.ordinal();
	}

	public static boolean isCompleted(OrderStatus status) {
		return status == OrderStatus.FINISHED_PAID || status == OrderStatus.FINISHED_UNPAID || status == OrderStatus.CANCELLED;
	}
}
