/*
 * Passes the payment source's amount stream through unchanged.
 */
package app.tips;

import io.reactivex.Observable;

/** The default tip amount as it changes (the default-tip screen's PaymentSource). */
public class TipSettings {
	public final app.wallet.PaymentSource source;

	public TipSettings(app.wallet.PaymentSource source) {
		this.source = source;
	}

	public Observable<Double> observeTip() {
		return source.observeAmount();
	}
}
