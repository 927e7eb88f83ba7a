/*
 * Passes the Type and payload to Action. EXIT has ordinal 0 and SELECT_TERMINAL has ordinal 7, so
 * inserting a constant shifts what the presenter does.
 */
package actions;

/** What the payment method view reports; PaymentMethodPresenter switches on the ordinals. */
public class PaymentMethodAction extends Action {
	public enum Type {
		EXIT,
		DONE,
		ADD_CARD,
		/** A stored card's row: the payload is its offer tag. */
		STORE_SELECTED_CARD,
		/** The stored card confirmed. */
		SELECT_STORED_CARD,
		SELECT_WALLET,
		SELECT_CASH,
		SELECT_TERMINAL
	}

	public PaymentMethodAction(Type type, Object payload) {
		super(type, payload);
	}
}
