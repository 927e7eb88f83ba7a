/*
 * Has two roles, chosen by which constructor ran. Built with a card presenter and a CVV, apply
 * emits the CVV for a non-null card and nothing for null. Built with an order snapshot and a
 * cancel request, apply reads its input as a CancelOrderResponse and emits a cancellation status.
 */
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

	/** The cancel request's answer to its status (CancelOrderPresenter): the order and the request sent. */
	public app.orderdata.OrderSnapshot order;
	public app.cancellation.CancelRequest request;

	public BoundFunction(app.orderdata.OrderSnapshot order, app.cancellation.CancelRequest request) {
		this((CardPaymentPresenter) null, null);
		this.order = order;
		this.request = request;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Maybe<String> apply(Object card) {
		// A non-null request marks cancel mode. The second constructor sets it after delegating
		// with nulls.
		if (request != null) {
			app.cancellation.CancelOrderResponse response = (app.cancellation.CancelOrderResponse) card;
			cancellation.CancellationStatus status;
			// Example: cancelled false, a fee of 3 and an unconfirmed request store the fee amount
			// on the request and ask for confirmation. A fee of 0, or a request already confirmed,
			// gives FAILED.
			if (response.cancelled) {
				status = cancellation.CancellationStatus.CANCELLED;
			} else if (response.fee > 0 && !request.confirmed) {
				request.fee = response.feeAmount();
				status = cancellation.CancellationStatus.CONFIRM_FEE_REQUIRED;
			} else {
				status = cancellation.CancellationStatus.FAILED;
			}
			// The raw cast lets a CancellationStatus pass through the Maybe<String> signature.
			return (Maybe) Maybe.just(status);
		}
		return card == null ? Maybe.empty() : Maybe.just(cvv);
	}
}
