/*
 * Turns a Maybe into a Single of Optional. A value becomes Optional.of(value), completion without
 * a value becomes Optional.empty(), and an error passes through as an error.
 */
package app.checkout;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Optional;

/** The card data to pay with as the payment takes it: an Optional, empty when there is none. */
public final class PaymentResultConverter implements Function<Maybe<Object>, Single<Optional<Object>>> {
	public static final PaymentResultConverter INSTANCE = new PaymentResultConverter();

	@Override
	public Single<Optional<Object>> apply(Maybe<Object> cardData) {
		return cardData.map(Optional::of).toSingle(Optional.empty());
	}
}
