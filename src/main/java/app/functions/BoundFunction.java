package app.functions;

import app.checkout.CardPaymentPresenter;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/** Binds the CVV typed to the card looked up: the payment's card details (the CVV). */
public final class BoundFunction implements Function<Object, Maybe<String>> {
	public final CardPaymentPresenter presenter;
	public final String cvv;

	public BoundFunction(CardPaymentPresenter presenter, String cvv) {
		this.presenter = presenter;
		this.cvv = cvv;
	}

	@Override
	public Maybe<String> apply(Object card) {
		return card == null ? Maybe.empty() : Maybe.just(cvv);
	}
}
