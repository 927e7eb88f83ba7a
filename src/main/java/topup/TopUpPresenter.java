/*
 * Holds the disposable of the running top-up, or null when unset.
 */
package topup;

import io.reactivex.disposables.Disposable;

/**
 * The wallet top-up request: holds the running top-up until it ends (app.payment.UiCommand kind 3
 * clears it).
 */
public class TopUpPresenter {
	public Disposable subscription;
}
