/*
 * Extends DeviceIds and keeps appsFlyerId and advertisingId in its own public fields, as well as
 * passing all three ids to the superclass.
 */
package metadata;

import device.DeviceIds;

/**
 * This device's ids as registered with tracking: the ids it was created with, and the tracking
 * ids read back from preferences.
 */
public class DeviceInfo extends DeviceIds {
	public String appsFlyerId;
	public String advertisingId;

	public DeviceInfo() {
		// The no-argument form leaves all three ids null.
		this(null, null, null);
	}

	public DeviceInfo(String installationId, String appsFlyerId, String advertisingId) {
		super(installationId, appsFlyerId, advertisingId);
		this.appsFlyerId = appsFlyerId;
		this.advertisingId = advertisingId;
	}
}
