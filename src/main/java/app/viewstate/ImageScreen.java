/*
 * UiEvent typed by its own Command enum, whose only member is SHOW_IMAGE; the constructor passes
 * type and payload through.
 */
package app.viewstate;

import events.UiEvent;

/**
 * A message of the full-screen image screen to its view: the command and its payload.
 */
public class ImageScreen extends UiEvent<ImageScreen.Command> {
	public ImageScreen(Command type, Object payload) {
		super(type, payload);
	}

	public enum Command {
		SHOW_IMAGE
	}
}
