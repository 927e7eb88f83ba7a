/*
 * A view event with a type and a payload. Adding or moving constants shifts the ordinals the
 * presenter switches on.
 */
package app.events;

import app.mvp.ViewEvent;

/**
 * What the post-trip payment screen's view reports; CardPaymentPresenter switches on the ordinals.
 */
public class CardPaymentEvent extends ViewEvent {
	public CardPaymentEvent(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		CHOOSE_CREDIT_CARD,
		PAY_BY_CARD,
		TRIP_DETAILS,
		SOS,
		/** The CVV typed (payload: the text). */
		CVV_ENTERED
	}
}
