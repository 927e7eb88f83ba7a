/*
 * Static checks on a trip status. One tests where the status falls in OrderStatus's declared
 * order, the other matches a single constant.
 */
package tripinfo;

import domain.OrderStatus;
import domain.TripStatus;

/** What a trip row's status says: still running (active), or ended without a payment step (final). */
public final class TripStatuses {
	private TripStatuses() {
	}

	public static boolean isActive(TripStatus status) {
		// Null is not active. A status counts as active when its ordinal comes before PAYMENT's,
		// so reordering OrderStatus changes the answer.
		return status != null && status.ordinal() < OrderStatus.PAYMENT.ordinal();
	}

	public static boolean isFinal(TripStatus status) {
		// Compared by identity, so only the CANCELLED constant itself answers true.
		return status == OrderStatus.CANCELLED;
	}
}
