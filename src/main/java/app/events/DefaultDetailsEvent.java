/*
 * A view event of two types with a payload. Declaration order gives EXIT ordinal 0 and
 * SUBMIT_PICKUP_DETAILS ordinal 1, the values the presenter switches on.
 */
package app.events;

import app.mvp.ViewEvent;

/**
 * What the pickup details form reports; DefaultDetailsPresenter switches on the ordinals: 0 closes,
 * 1 submits the details (payload a DefaultDetailsAction.Details).
 */
public class DefaultDetailsEvent extends ViewEvent {
	public enum Type {
		EXIT,
		SUBMIT_PICKUP_DETAILS
	}

	public DefaultDetailsEvent(Type type, Object payload) {
		super(type, payload);
	}
}
