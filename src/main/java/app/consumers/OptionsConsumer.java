/*
 * Marks each of the presenter's payment options as selected when its method is in the received
 * list, then redraws the options.
 */
package app.consumers;

import model.PaymentMethod;
import app.checkout.PaymentOptionsPresenter;
import app.messages.PaymentOptionsMessage;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Selects the options of the stored filter and shows them. */
public class OptionsConsumer implements Consumer<List<PaymentMethod>> {
	public final PaymentOptionsPresenter presenter;

	public OptionsConsumer(PaymentOptionsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(List<PaymentMethod> selected) {
		for (PaymentOptionsMessage.Option option : presenter.options) {
			// A null list deselects every option, and every flag is rewritten, so options missing
			// from the list are cleared rather than left as they were.
			option.selected = selected != null && selected.contains(option.option);
		}
		presenter.showOptions();
	}
}
