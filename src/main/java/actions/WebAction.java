/*
 * A UiEvent whose only type is EXIT, always built without a payload.
 */
package actions;

import events.UiEvent;

/**
 * What the web (POST) screen's view reports.
 */
public class WebAction extends UiEvent<WebAction.Type> {
	public WebAction(Type type) {
		super(type);
	}

	public enum Type {
		EXIT
	}
}
