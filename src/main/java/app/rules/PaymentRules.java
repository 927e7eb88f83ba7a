/*
 * A null error never allows a retry; an error with any status other than PROCESSING does.
 */
package app.rules;

import app.model.PaymentStatus;

import domain.PaymentErrorEvent;

/** Whether a failed payment may be tried again (with another card): not while it is processing. */
public final class PaymentRules {
	private PaymentRules() {
	}

	public static boolean canRetry(PaymentErrorEvent error) {
		return error != null && error.status != PaymentStatus.PROCESSING;
	}
}
