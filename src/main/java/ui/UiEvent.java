/*
 * Screen-to-presenter event that passes its type and payload straight to events.UiEvent.
 */
package ui;

/** A screen's message to a form presenter (screens.ScreenPresenter.onEvent): its type and payload. */
public class UiEvent<T> extends events.UiEvent<T> {
	public UiEvent(T type, Object payload) {
		super(type, payload);
	}
}
