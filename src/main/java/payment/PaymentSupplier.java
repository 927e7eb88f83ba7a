/*
 * Deferred button label text: kind 0 reads the add-card label from the presenter's texts on each
 * get, and any other kind reads the done label.
 */
package payment;

import java.util.function.Supplier;

public final class PaymentSupplier implements Supplier {

	public final PaymentPresenter presenter;
	public final int kind;

	@Override
	public final Object get() {
		Object result = null;

		switch (kind) {
		case 0: {
			result = presenter.texts().addCardLabel();
			break;
		}
		default: {
			result = presenter.texts().doneLabel();
		}
		}

		return result;
	}

	public PaymentSupplier(PaymentPresenter presenter, int kind) {

		this.kind = kind;
		this.presenter = presenter;
	}
}
