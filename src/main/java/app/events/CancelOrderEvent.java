/*
 * A view event pairing one of seven types with a payload. The presenter switches on the ordinals,
 * so the constant order must stay as it is.
 */
package app.events;

import app.mvp.ViewEvent;

/** What the cancel screen's view reports; CancelOrderPresenter switches on the ordinals of Type. */
public class CancelOrderEvent extends ViewEvent {
	public enum Type {
		CLOSE,
		REASON_SELECTED,
		CUSTOM_REASON_ENTERED,
		FEE_CONFIRMED,
		CANCELLED_NOTICE_CLOSED,
		CALL_DRIVER,
		EMAIL_SUPPORT
	}

	public CancelOrderEvent(Type type, Object payload) {
		super(type, payload);
	}
}
