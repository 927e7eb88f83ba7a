/*
 * Holds the disposable of the running confirmation, or null when none is held.
 */
package topup;

import io.reactivex.disposables.Disposable;

/**
 * The top-up confirmation: holds the running confirmation until it ends (app.payment.UiCommand
 * kind 4 clears it).
 */
public class TopUpConfirmPresenter {
	public Disposable subscription;
}
