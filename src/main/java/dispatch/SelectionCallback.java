/*
 * A Consumer that applies a payment choice and its allowed cards to a RouteModel.
 */
package dispatch;

import app.sync.RouteModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import model.DeviceId;
import model.PaymentMethod;

/** The payment method picked on the payment screen (and the cards it may use), applied to the ride. */
public class SelectionCallback implements Consumer<RouteModel> {
	public final Object source;
	public final List<DeviceId> cards;
	public final PaymentMethod method;

	public SelectionCallback(Object source, Collection<DeviceId> cards, PaymentMethod method) {
		this.source = source;
		// The cards are copied here, so later changes to the caller's collection do not reach the
		// model; a null collection stays null.
		this.cards = cards == null ? null : new ArrayList<>(cards);
		this.method = method;
	}

	@Override
	public void accept(RouteModel model) {
		model.paymentCards = cards;
		// Optional.of throws a NullPointerException when method is null, after paymentCards has
		// already been set.
		model.paymentMethod.set(java.util.Optional.of(method));
	}
}
