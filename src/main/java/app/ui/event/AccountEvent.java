/*
 * A UiEvent typed by its own enum, whose only type is logging out.
 */
package app.ui.event;

import events.UiEvent;

/**
 * Event from the account screen.
 */
public class AccountEvent extends UiEvent<AccountEvent.Type> {
	public AccountEvent(Type type) {
		super(type);
	}

	public enum Type {
		LOGOUT_ACCOUNT,
	}
}
