/*
 * Holds the payment settings, fixed at construction.
 */
package settings;

/** The session's stores as the payment screen reads them. */
public class SessionStore {
	public final PaymentSettings paymentSettings;

	public SessionStore(PaymentSettings paymentSettings) {
		this.paymentSettings = paymentSettings;
	}
}
