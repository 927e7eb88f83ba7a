/*
 * A UiEvent over four pickup-time types, from confirming a cancel to choosing between a new and an
 * old time; the payload is optional.
 */
package actions;

import events.UiEvent;

/**
 * A dialog button's event to its screen: the type and an optional payload.
 */
public class TimeAction extends UiEvent<TimeAction.Type> {
	public TimeAction(Type type) {
		super(type);
	}

	public TimeAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		CANCEL_CONFIRMED,
		EXIT_BACK,
		PICKUP_TIME,
		PICK_NEW_OR_OLD_TIME
	}
}
