/*
 * Two checks on a trip's status, deciding whether the driver may be called and whether the trip
 * still counts as active.
 */
package app.payment.status;

import app.requests.TripStatus;

import domain.OrderStatus;

/** What a trip's status allows: calling its driver (a driver is on the way or driving), being listed as active. */
public final class TripStatuses {
	private TripStatuses() {
	}

	public static boolean allowsCall(TripStatus status) {
		return status == OrderStatus.ACCEPTED || status == OrderStatus.ARRIVED || status == OrderStatus.STARTED;
	}

	public static boolean isActive(TripStatus status) {
		// Relies on enum declaration order: every status declared before PAYMENT is active. A null
		// status is never active.
		return status != null && status.ordinal() < OrderStatus.PAYMENT.ordinal();
	}
}
