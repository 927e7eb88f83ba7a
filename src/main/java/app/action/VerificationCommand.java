/*
 * An event of a kind and an untyped payload: the three kinds set the code, enable confirm, or
 * report a wrong code.
 */
package app.action;

import events.UiEvent;

/**
 * A message of the type-the-code screen to its view.
 */
public class VerificationCommand extends UiEvent<VerificationCommand.Kind> {
	public VerificationCommand(Kind kind, Object payload) {
		super(kind, payload);
	}

	public enum Kind {
		SET_VERIFICATION_CODE,
		ALLOW_CONFIRM,
		SHOW_WRONG_VERIFICATION_CODE
	}
}
