/*
 * A UiEvent over three order-flow types; the payload is optional and passed unchanged to the
 * UiEvent constructor.
 */
package actions;

import events.UiEvent;

/**
 * A dialog button's event to its screen: the type and an optional payload.
 */
public class OrderFlowAction extends UiEvent<OrderFlowAction.Type> {
	public OrderFlowAction(Type type) {
		super(type);
	}

	public OrderFlowAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		ADD_CARD_AND_CONFIRM_ORDER,
		ADD_STOP,
		FINISH_INTERNAL
	}
}
