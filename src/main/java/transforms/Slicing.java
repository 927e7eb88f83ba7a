/*
 * Event carrying a payload and a Config type; Config has no constants, so null is the only
 * possible type.
 */
package transforms;

import events.UiEvent;

/**
 * A screen message of type Config with a payload, built by routes.BiFunctionDispatcher; its screen is
 * not in the build yet, so its types are not listed here.
 */
public class Slicing extends UiEvent<Slicing.Config> {
	public Slicing(Config type, Object payload) {
		super(type, payload);
	}

	public enum Config {
	}
}
