/*
 * A UI event that is either BACK or ADD, with a payload passed to UiEvent.
 */
package app.events;

import events.UiEvent;

/** What the coupons-and-referrals view reports (the screen switches on the ordinals). */
public class CouponsEvent extends UiEvent<CouponsEvent.Type> {
	public enum Type {
		BACK,
		ADD
	}

	public CouponsEvent(Type type, Object payload) {
		super(type, payload);
	}
}
