/*
 * A customer counts as subscribed whenever subscriptionId is non-null; the customer itself must
 * not be null.
 */
package checks;

import model.Customer;

/** Checks on a customer. */
public final class CustomerChecks {
	private CustomerChecks() {
	}

	public static boolean hasSubscription(Customer customer) {
		return customer.subscriptionId != null;
	}
}
