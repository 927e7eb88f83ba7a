/*
 * Namespace with no instances; its nested State carries the region string of the order shown on
 * the trip screen.
 */
package trip;

/** The trip of an order as the trip screen shows it. */
public final class TripOrder {
	private TripOrder() {
	}

	/** The order's state: the region it runs in (which picks the distance units). */
	public static class State {
		/**
		 * Kept as given; null and letter case are left to whoever reads it, such as
		 * DistanceUnits.forRegion.
		 */
		public final String region;

		public State(String region) {
			this.region = region;
		}
	}
}
