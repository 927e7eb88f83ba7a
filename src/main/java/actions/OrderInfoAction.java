/*
 * A UiEvent over four order-info types, such as contacting the company or cancelling with an
 * accepted fee; the payload is optional.
 */
package actions;

import events.UiEvent;

/**
 * A dialog button's event to its screen: the type and an optional payload.
 */
public class OrderInfoAction extends UiEvent<OrderInfoAction.Type> {
	public OrderInfoAction(Type type) {
		super(type);
	}

	public OrderInfoAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		CALL_TO_COMPANY,
		CANCEL_ORDER_WITH_CONFIRMED_FEE,
		EXIT,
		MAIL_TO_COMPANY
	}
}
