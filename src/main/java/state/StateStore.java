/*
 * Only groups the nested Update holder; the private constructor blocks instances of StateStore
 * itself.
 */
package state;

/** A store of state whose changes arrive as updates. */
public final class StateStore {
	private StateStore() {
	}

	/** One change: the new value. */
	public static class Update {
		public final Object value;

		public Update(Object value) {
			this.value = value;
		}
	}
}
