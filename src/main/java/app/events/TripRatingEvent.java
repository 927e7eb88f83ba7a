/*
 * A generic UI event whose type parameter is the type object. Type asks only for ordinal, which
 * every enum already provides.
 */
package app.events;

/**
 * What the trip rating view reports (signals.ReviewEvent is one); the screen switches on the type's
 * ordinal: 0 exit, 1 trip details, 2 rate (Float), 3 tip, 4 comment (String), 5 done, 6 store
 * review finished (Boolean).
 */
public class TripRatingEvent<T> extends events.UiEvent<T> {
	public TripRatingEvent(T type, Object payload) {
		super(type, payload);
	}

	public interface Type {
		int ordinal();
	}
}
