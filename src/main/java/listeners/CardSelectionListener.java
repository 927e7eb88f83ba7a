/*
 * Holds only the payment presenter it was built with, and defines no callbacks of its own.
 */
package listeners;

import payment.PaymentPresenter;

/** Listens to the card list of the payment method view for its presenter. */
public class CardSelectionListener {
	public final PaymentPresenter presenter;

	public CardSelectionListener(PaymentPresenter presenter) {
		this.presenter = presenter;
	}
}
