/*
 * Builds the payment error label on each get. It formats the due amount with the presenter's
 * formatter and inserts the result into one of two string resources.
 */
package screen;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.function.Supplier;

/**
 * The payment error text of the payment view: status 4 rejected, others failed, with the amount due.
 */
public final class TipLabelSupplier implements Supplier<String> {
	public final ScreenPresenter presenter;
	public final app.actions.PaymentViewAction.PaymentErrorInfo tip;

	public TipLabelSupplier(ScreenPresenter presenter, app.actions.PaymentViewAction.PaymentErrorInfo tip) {
		this.presenter = presenter;
		this.tip = tip;
	}

	@Override
	public String get() {
		String due = presenter.formatter().format(tip.dueAmount);
		// Status 4 picks payment_rejected and any other status picks payment_error; a null
		// formatted amount is passed as "" so the placeholder never reads "null".
		return presenter.strings().get(tip.status == 4 ? R.string.payment_rejected : R.string.payment_error, due == null ? "" : due);
	}
}
