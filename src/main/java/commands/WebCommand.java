/*
 * A UiEvent whose only type is POST_URL; the payload reaches the superclass untyped.
 */
package commands;

import events.UiEvent;

/**
 * A message of the web screen to its view: POST_URL loads a PostRequest.
 */
public class WebCommand extends UiEvent<WebCommand.Type> {
	public WebCommand(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		POST_URL
	}
}
