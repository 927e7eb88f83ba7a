/*
 * Passes each payment method of a change to the list presenter, one call per method, in list
 * order. An empty list does nothing.
 */
package app.watch;

import app.data.PaymentMethod;
import app.list.ListPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Adds each payment method of a change to the list screen (methods already shown stay once). */
public final class PaymentMethodsObserver implements Consumer<List<PaymentMethod>> {
	public final ListPresenter<?, ?, ?> presenter;

	public PaymentMethodsObserver(ListPresenter<?, ?, ?> presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(List<PaymentMethod> methods) {
		for (PaymentMethod method : methods) {
			presenter.addPaymentMethod(method);
		}
	}
}
