/*
 * Wraps the payment presenter in an RxJava Action. Every run switches the processing indicator
 * off, so it can be used wherever a stream takes an Action.
 */
package app.lifecycle;

import app.checkout.CardPaymentPresenter;

import io.reactivex.functions.Action;

/** Hides the payment screen's processing state when the payment request ends. */
public final class ProcessingReset implements Action {
	public final CardPaymentPresenter presenter;

	public ProcessingReset(CardPaymentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.showProcessing(false);
	}
}
