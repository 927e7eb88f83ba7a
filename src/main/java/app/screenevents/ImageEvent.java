/*
 * A UiEvent carrying only a type, with EXIT as its only value, and no payload.
 */
package app.screenevents;

import events.UiEvent;

/**
 * What the full-screen image view reports.
 */
public class ImageEvent extends UiEvent<ImageEvent.Type> {
	public ImageEvent(Type type) {
		super(type);
	}

	public enum Type {
		EXIT
	}
}
