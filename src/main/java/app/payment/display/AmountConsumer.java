/*
 * Takes each amount from an Rx stream and hands it to the payment-amount presenter as a
 * SHOW_AMOUNT command.
 */
package app.payment.display;

import app.amount.AmountCommand;
import app.checkout.PaymentAmountPresenter;

import io.reactivex.functions.Consumer;

/** Shows the default tip amount on the screen. */
public class AmountConsumer implements Consumer<Double> {
	public final PaymentAmountPresenter presenter;

	public AmountConsumer(PaymentAmountPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Double amount) {
		// The presenter's own message factory builds the command from the type and the amount, and
		// dispatch sends it.
		presenter.dispatch(presenter.messageFactory.apply(AmountCommand.Type.SHOW_AMOUNT, amount));
	}
}
