/*
 * Defines a UiEvent typed by Ranking.Level; the constructor passes the type and payload to UiEvent
 * unchanged.
 */
package criteria;

import events.UiEvent;

/**
 * A screen message of type Level with a payload, built by routes.BiFunctionDispatcher; its screen is
 * not in the build yet, so its types are not listed here.
 */
public class Ranking extends UiEvent<Ranking.Level> {
	public Ranking(Level type, Object payload) {
		super(type, payload);
	}

	public enum Level {
	}
}
