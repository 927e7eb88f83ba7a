/*
 * Holds the installation id and two tracking ids as final strings set once; the constructor checks
 * none of them, so any may be null.
 */
package device;

/**
 * The ids a device is known by: its installation id and the tracking ids.
 */
public class DeviceIds {
	public final String installationId;
	public final String appsflyerDeviceId;
	public final String advertisingId;

	public DeviceIds(String installationId, String appsflyerDeviceId, String advertisingId) {
		this.installationId = installationId;
		this.appsflyerDeviceId = appsflyerDeviceId;
		this.advertisingId = advertisingId;
	}
}
