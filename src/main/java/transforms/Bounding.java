/*
 * Event carrying a payload and a Mode type; Mode has no constants, so null is the only possible
 * type.
 */
package transforms;

import events.UiEvent;

/**
 * A screen message of type Mode with a payload, built by routes.BiFunctionDispatcher; its screen is
 * not in the build yet, so its types are not listed here.
 */
public class Bounding extends UiEvent<Bounding.Mode> {
	public Bounding(Mode type, Object payload) {
		super(type, payload);
	}

	public enum Mode {
	}
}
