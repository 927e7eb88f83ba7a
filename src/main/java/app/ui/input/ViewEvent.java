package app.ui.input;

import events.UiEvent;

/**
 * A screen view's event whose type is read by the screen (cast to its own Type enum).
 */
public class ViewEvent extends UiEvent<Object> {
	public ViewEvent(Object type, Object payload) {
		super(type, payload);
	}
}
