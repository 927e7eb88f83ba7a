/*
 * Holds the request the waypoint page is opened with. The mode picks the point being edited.
 */
package waypointpage;

/**
 * The page that edits one waypoint of an order.
 */
public class WaypointPage {
	/**
	 * What the page is opened for: mode 1 the destination, 2 a new stop (after count points),
	 * 3 the pickup.
	 */
	public static class Request {
		public final int mode;
		public final int count;

		public Request(int mode) {
			// With no position given, count is -1, so a Request built this way names no stop
			// position.
			this(mode, -1);
		}

		public Request(int mode, int count) {
			this.mode = mode;
			this.count = count;
		}
	}
}
