/*
 * Defines a UiEvent typed by Matching.Rule; the constructor passes the type and payload to UiEvent
 * unchanged.
 */
package criteria;

import events.UiEvent;

/**
 * A screen message of type Rule with a payload, built by routes.BiFunctionDispatcher; its screen is
 * not in the build yet, so its types are not listed here.
 */
public class Matching extends UiEvent<Matching.Rule> {
	public Matching(Rule type, Object payload) {
		super(type, payload);
	}

	public enum Rule {
	}
}
