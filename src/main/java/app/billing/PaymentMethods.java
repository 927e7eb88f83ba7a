/*
 * Exposes the payment source's default tip amount as a stream for the cards screen.
 */
package app.billing;

import io.reactivex.Observable;

/** The payment settings the cards screen shows: the default tip amount. */
public class PaymentMethods {
	public final app.wallet.PaymentSource source;

	public PaymentMethods(app.wallet.PaymentSource source) {
		this.source = source;
	}

	public Observable<Double> tips() {
		// Passes the source's stream through unchanged.
		return source.observeAmount();
	}
}
