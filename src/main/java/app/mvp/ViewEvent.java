/*
 * A UiEvent with an untyped type key; the constructor only forwards the type and payload.
 */
package app.mvp;

import events.UiEvent;

/** An event a screen's view reports: its type (an enum the screen switches on) and payload. */
public class ViewEvent extends UiEvent<Object> {
	public ViewEvent(Object type, Object payload) {
		super(type, payload);
	}
}
