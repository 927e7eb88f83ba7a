/*
 * Groups a request type for turning on location services; it passes the wanted provider names
 * straight to the helper's request.
 */
package app.location;

/** The location services settings the app asks the user to turn on. */
public final class LocationSettings {
	/** A request to turn the location services on. */
	public static class Request extends location.LocationHelper.ServicesRequest {
		public Request(String[] providers) {
			super(providers);
		}
	}

	private LocationSettings() {
	}
}
