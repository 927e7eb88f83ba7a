/*
 * Exposes the default tip amount by casting the stored updater back to ReadingUpdater and
 * returning its observe stream.
 */
package app.wallet;

import app.sync2.ReadingUpdater;

import io.reactivex.Observable;

/** The default tip amount: its value and changes, and what changes it (updater). */
public class PaymentSource {
	public final Object updater;

	public PaymentSource(ReadingUpdater updater) {
		this.updater = updater;
	}

	public Observable<Double> observeAmount() {
		return ((ReadingUpdater) updater).observe();
	}
}
