/*
 * Casts whatever it receives to CreditCard and passes it to the presenter's onCardScanned. A value
 * of any other type fails with ClassCastException.
 */
package common;

import app.payment.AddCardPresenter;

import io.card.payment.CreditCard;

import java.util.function.Consumer;

/** Hands the card scanner's card to the add-card screen, which fills its form with it. */
public class ResultForwarder implements Consumer<Object> {
	public final AddCardPresenter presenter;

	public ResultForwarder(AddCardPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object card) {
		presenter.onCardScanned((CreditCard) card);
	}
}
