/*
 * A UI event of six types with data. The constants' order fixes the ordinals the screen depends
 * on.
 */
package app.events;

import events.UiEvent;

/** What the cards view reports (the screen switches on the ordinals); data is the card's id. */
public class CardsEvent extends UiEvent<CardsEvent.Type> {
	public enum Type {
		BACK,
		SWIPE_DEMO_SEEN,
		ADD_CARD,
		SET_DEFAULT,
		DELETE,
		DETAILS
	}

	public CardsEvent(Type type, Object data) {
		super(type, data);
	}
}
