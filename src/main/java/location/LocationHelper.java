package location;

/** Location settings the app asks the user about. */
public final class LocationHelper {
	/** The device's location services are off: the user is asked to turn them on. */
	public static class ServicesRequest {
		public final String[] providers;

		public ServicesRequest(String[] providers) {
			this.providers = providers;
		}
	}

	private LocationHelper() {
	}
}
