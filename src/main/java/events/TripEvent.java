/*
 * Maps its own enum onto CardPaymentEvent's enum by constant name.
 */
package events;

import app.events.CardPaymentEvent;

/**
 * The payment view's events (app.payment2.PaymentPresenter): a CardPaymentEvent of the same name,
 * which the screen (app.checkout.CardPaymentPresenter) reads.
 */
public class TripEvent extends CardPaymentEvent {
	public TripEvent(Type type, Object payload) {
		// valueOf throws IllegalArgumentException if a name here has no match there, so renaming a
		// constant breaks construction.
		super(CardPaymentEvent.Type.valueOf(type.name()), payload);
	}

	public enum Type {
		CHOOSE_CREDIT_CARD,
		PAY_BY_CARD,
		TRIP_DETAILS,
		SOS,
		CVV_ENTERED
	}
}
