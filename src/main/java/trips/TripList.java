/*
 * Namespace with no instances for the passenger's trip list. Its Entry pairs a status with a
 * description, and both stay fixed after construction.
 */
package trips;

import messages.TripStatus;

/** The passenger's trips. */
public final class TripList {

	/** One trip: its status and the text that describes it. */
	public static class Entry {
		/**
		 * May be null; nothing here checks it.
		 */
		public final TripStatus status;
		public final String description;

		public Entry(TripStatus status, String description) {
			this.status = status;
			this.description = description;
		}
	}

	private TripList() {
	}
}
