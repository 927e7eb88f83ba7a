/*
 * Adapts a DispatchFunction built on the card payment screen to an Rx Function, passing each
 * selection on unchanged and returning the result.
 */
package app.payment;

import app.checkout.CardPaymentPresenter;
import app.rx.mapping.DispatchFunction;

import io.reactivex.functions.Function;

/** Pays the screen's order by card: DispatchFunction kind 6 holds the body. */
public final class PaymentHandler implements Function<Object, Object> {
	public final DispatchFunction function;

	public PaymentHandler(CardPaymentPresenter presenter) {
		this.function = new DispatchFunction(presenter);
	}

	@Override
	public Object apply(Object selection) {
		return function.apply(selection);
	}
}
