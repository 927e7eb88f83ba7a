package signals;

import events.UiEvent;

/**
 * What the trip review view reports. The screen switches on the ordinals.
 */
public class ReviewEvent extends UiEvent<ReviewEvent.Type> {
	public ReviewEvent(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		EXIT,
		SHOW_TRIP_DETAILS,
		RATE,
		/** Ordinal 3: the screen has no case for it. */
		TIP,
		COMMENT_CHANGED,
		DONE,
		STORE_REVIEW_FINISHED
	}
}
