/*
 * Only the nested Mode matters here; a destination mode needs no index, so the one-argument
 * constructor stores -1.
 */
package app.route;

/** Which slot of the route an address picker fills. */
public final class AddressPicker {
	private AddressPicker() {
	}

	/** Kind 1: the destination (the last slot); kind 2: the stop at index (index = size: a new stop). */
	public static class Mode {
		public final int kind;
		public final int index;

		public Mode(int kind) {
			this(kind, -1);
		}

		public Mode(int kind, int index) {
			this.kind = kind;
			this.index = index;
		}

		/** The slot in the route's points. */
		public int slot(waypoints.WaypointList points) {
			// For example, kind 1 on 3 points gives slot 2; any other kind returns index as
			// stored.
			return kind == 1 ? points.size() - 1 : index;
		}
	}
}
