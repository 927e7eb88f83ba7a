/*
 * Reloads billing data; the Completable signals when the reload finishes.
 */
package billing;

import io.reactivex.Completable;

/**
 * Billing data that reloads after a payment.
 */
public interface BillingController {
	Completable refresh();
}
