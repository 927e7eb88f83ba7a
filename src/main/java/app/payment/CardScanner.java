/*
 * Wraps card.io. isAvailable reports camera support, scan starts card.io's activity for a result,
 * and the host Activity must pass its results to onActivityResult, which publishes the outcome on
 * results. A PublishSubject keeps no history, so a result sent while nobody subscribes is lost.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Optional;

/**
 * The card scanner (card.io): scan opens card.io's camera screen; the Activity hands its result to
 * onActivityResult, which emits the scanned card (empty when the user cancelled).
 */
public class CardScanner {
	/**
	 * Tells this scanner's result apart from the Activity's other results, so it must not clash
	 * with other request codes used there.
	 */
	public static final int REQUEST_CODE = 0x5CA7;
	public final PublishSubject<Optional<CreditCard>> results = PublishSubject.create();

	/** Whether this device can scan cards with its camera. */
	public boolean isAvailable() {
		try {
			return CardIOActivity.canReadCardWithCamera();
		} catch (Throwable noNativeLibrary) {
			return false;
		}
	}

	public void scan(Activity activity) {
		Intent intent = new Intent(activity, CardIOActivity.class)
				.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
				.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	public Observable<Optional<CreditCard>> results() {
		return results;
	}

	/** True when the result was the scanner's. */
	public boolean onActivityResult(int requestCode, Intent data) {
		if (requestCode != REQUEST_CODE) return false;
		CreditCard card = data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)
				? data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT) : null;
		results.onNext(Optional.ofNullable(card));
		return true;
	}
}
