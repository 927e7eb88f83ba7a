/*
 * Classifies OrderStatus values into groups by direct comparison or by membership in the FINISHED
 * set. The groups overlap: PAYMENT is both pre-auth and post-paid, and FINISHED_UNPAID is
 * post-paid and ended but not finalized. isOngoing and isEnded return false for null, and the
 * equality checks also return false for it.
 */
package app.status;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import domain.OrderStatus;

/** The groups of order statuses the screens and the tracker test. */
public final class OrderStatuses {
	private OrderStatuses() {
	}

	/** The statuses an order leaves the live list in. */
	public static final Set<OrderStatus> FINISHED = Collections.unmodifiableSet(
			EnumSet.of(OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID, OrderStatus.CANCELLED));

	/** From the search through the ride (the fare is only held), and its payment right after it (the tracker opens it, state 3). */
	public static boolean isPreAuth(OrderStatus status) {
		return status == OrderStatus.SEARCH || status == OrderStatus.ACCEPTED || status == OrderStatus.ARRIVED || status == OrderStatus.STARTED || status == OrderStatus.PAYMENT;
	}

	/** The ride is done and is being paid, or is left unpaid. */
	public static boolean isPostPaid(OrderStatus status) {
		return status == OrderStatus.PAYMENT || status == OrderStatus.FINISHED_UNPAID;
	}

	public static boolean isOngoing(OrderStatus status) {
		// Any non-null status outside FINISHED counts, including statuses that none of the other
		// groups name.
		return status != null && !FINISHED.contains(status);
	}

	public static boolean isEnded(OrderStatus status) {
		return status != null && FINISHED.contains(status);
	}

	public static boolean isFinished(OrderStatus status) {
		// Delegates to isEnded, so the two always give the same answer.
		return isEnded(status);
	}

	/** Nothing is left to do for the order. */
	public static boolean isFinalized(OrderStatus status) {
		return status == OrderStatus.FINISHED_PAID || status == OrderStatus.CANCELLED;
	}

	public static boolean isCompleted(OrderStatus status) {
		return status == OrderStatus.FINISHED_PAID || status == OrderStatus.FINISHED_UNPAID;
	}

	public static boolean isCancelled(OrderStatus status) {
		return status == OrderStatus.CANCELLED;
	}

	public static boolean isStarted(OrderStatus status) {
		return status == OrderStatus.STARTED;
	}

	/** The ride is under way: a prepaid order is handed over to its trip screen. */
	public static boolean isPromptTransfer(OrderStatus status) {
		// Same test as isStarted.
		return status == OrderStatus.STARTED;
	}
}
