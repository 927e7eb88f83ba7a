/*
 * Only a holder for the nested Result, which says whether location services are on; the class
 * itself cannot be instantiated.
 */
package location;

/** The device's location services: the result of asking the user to turn them on. */
public final class LocationServices {

	public static class Result {
		public final boolean enabled;

		public Result(boolean enabled) {
			this.enabled = enabled;
		}
	}

	private LocationServices() {
	}
}
