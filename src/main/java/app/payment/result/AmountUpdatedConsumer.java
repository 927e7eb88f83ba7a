/*
 * An Rx Action that takes no value and, when run, only tells the presenter that its request has
 * finished.
 */
package app.payment.result;

import app.checkout.PaymentAmountPresenter;

import io.reactivex.functions.Action;

/** Runs when the new default tip amount is stored. */
public class AmountUpdatedConsumer implements Action {
	public final PaymentAmountPresenter presenter;

	public AmountUpdatedConsumer(PaymentAmountPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.onRequestFinished();
	}
}
