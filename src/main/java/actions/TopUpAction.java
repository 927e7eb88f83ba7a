/*
 * A UiEvent over three types; every instance is built with an explicit payload, which may be null.
 */
package actions;

import events.UiEvent;

/**
 * What the top-up screen's view reports.
 */
public class TopUpAction extends UiEvent<TopUpAction.Type> {
	public TopUpAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		EXIT,
		TOP_UP,
		CHANGE_PAYMENT_METHOD
	}
}
