/*
 * isValid is false for a null status and for CANCELLED, and true for every other status.
 */
package app.validation;

import domain.OrderStatus;

/** Checks of order states. */
public final class Validators {
	private Validators() {
	}

	/** An order has a valid state when it has one and was not cancelled. */
	public static boolean isValid(OrderStatus status) {
		return status != null && status != OrderStatus.CANCELLED;
	}
}
