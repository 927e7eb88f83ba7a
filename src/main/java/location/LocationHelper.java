/*
 * Holds what a location feature needs before it can run: a context, the permissions helper,
 * settings, and two flags saying whether a permission and the location services are required. The
 * nested request and result carry one round of asking the user to turn services on. onResult
 * records the answer in servicesEnabled.
 */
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

	/** What the user answered to a ServicesRequest. */
	public static class ServicesResult {
		public final boolean enabled;

		public ServicesResult(boolean enabled) {
			this.enabled = enabled;
		}
	}

	public android.content.Context context;
	public app.permissions.Permissions permissions;
	public Object settings;
	public boolean needsPermission;
	public boolean needsServices;
	/** Whether the location services are on, as last answered (null: not asked). */
	public Boolean servicesEnabled;

	private LocationHelper() {
	}

	public LocationHelper(android.content.Context context, app.permissions.Permissions permissions, Object settings,
			boolean needsPermission, boolean needsServices) {
		this.context = context;
		this.permissions = permissions;
		this.settings = settings;
		this.needsPermission = needsPermission;
		this.needsServices = needsServices;
	}

	/** The user's answer to the services request (retry: ask again when still off). */
	public void onResult(ServicesResult result, boolean retry) {
		// A null result counts as a refusal, so after any answer servicesEnabled is true or false,
		// never null.
		servicesEnabled = result != null && result.enabled;
	}
}
