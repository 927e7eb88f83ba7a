/*
 * Payment method view command typed by the enum. The view reads its properties by ordinal, so the
 * order of the constants must stay fixed.
 */
package events;

/**
 * The payment method screen's commands to its view (the payment screen's PaymentMethodsView
 * properties, by ordinal): ALLOW_ADD_CARD and SHOW_PROGRESS carry a Boolean, SHOW_PAYMENTS the
 * option rows.
 */
public class PaymentEvent extends UiEvent<PaymentEvent.Type> implements presentation.Event {
	public enum Type {
		ALLOW_ADD_CARD,
		SHOW_PAYMENTS,
		SHOW_PROGRESS
	}

	public PaymentEvent(Type type, Object payload) {
		super(type, payload);
	}
}
