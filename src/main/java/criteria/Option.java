/*
 * Defines a UiEvent typed by Option.Kind; the constructor passes the type and payload to UiEvent
 * unchanged, and SHOW_STATUS is the only kind.
 */
package criteria;

import events.UiEvent;

/**
 * A screen message of type Kind with a payload, built by routes.BiFunctionDispatcher; its screen is
 * not in the build yet, so its types are not listed here.
 */
public class Option extends UiEvent<Option.Kind> {
	public Option(Kind type, Object payload) {
		super(type, payload);
	}

	public enum Kind {
		/** The status screen shows the payload (a model.Transaction). */
		SHOW_STATUS
	}
}
