/*
 * Static predicates over order statuses; each returns false for null.
 */
package orders;

import domain.OrderStatus;

/**
 * Groups of order stages.
 */
public final class OrderStatuses {

	/** The ride has begun (it may be over already). */
	public static boolean isStarted(OrderStatus status) {
		// Depends on declaration order: any status at or after STARTED counts, except CANCELLED.
		// Reordering OrderStatus therefore changes the answer.
		return status != null && status.ordinal() >= OrderStatus.STARTED.ordinal() && status != OrderStatus.CANCELLED;
	}

	/** The order is over: finished, paid or not, or cancelled. */
	public static boolean isCompleted(OrderStatus status) {
		return status == OrderStatus.FINISHED_PAID || status == OrderStatus.FINISHED_UNPAID || status == OrderStatus.CANCELLED;
	}

	/** The order exists and is not over. */
	public static boolean isOngoing(OrderStatus status) {
		// Null is not ongoing, and neither is any of the three completed statuses.
		return status != null && !isCompleted(status);
	}
}
