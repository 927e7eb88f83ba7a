/*
 * Action sent from a view to its screen, built on events.UiEvent, with or without a payload.
 */
package ui;

/**
 * A view's action to its screen: the type (a Type enum the screen switches on by ordinal) and an
 * optional payload.
 */
public class UiAction<T> extends events.UiEvent<T> {
	/**
	 * Passes only the type up; the payload is left to events.UiEvent's one-argument constructor.
	 */
	public UiAction(T type) {
		super(type);
	}

	public UiAction(T type, Object payload) {
		super(type, payload);
	}
}
