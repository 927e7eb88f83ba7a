/*
 * A UiEvent whose only type is EXIT; when a payload is given, it is passed through untouched.
 */
package actions;

import events.UiEvent;

/**
 * A dialog button's event to its screen: the type and an optional payload.
 */
public class ExitAction extends UiEvent<ExitAction.Type> {
	public ExitAction(Type type) {
		super(type);
	}

	public ExitAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		EXIT
	}
}
