/*
 * A UI event pairing one of four filter-dialog types with a payload passed to UiEvent.
 */
package app.events;

import events.UiEvent;

/** What the payment-option filter dialog reports; TOGGLE carries the model.PaymentMethod. */
public class PaymentOptionsViewEvent extends UiEvent<PaymentOptionsViewEvent.Type> {
	public enum Type {
		CLOSE,
		CLEAR,
		SAVE,
		TOGGLE
	}

	public PaymentOptionsViewEvent(Type type, Object payload) {
		super(type, payload);
	}
}
