/*
 * Holds only the nested State type, which carries a key.
 */
package app.tracking;

/** Follows a trip. */
public final class TripTracker {
	private TripTracker() {
	}

	/** A tracked trip's state; key identifies the state. */
	public static class State {
		public final Object key;

		public State(Object key) {
			this.key = key;
		}
	}
}
