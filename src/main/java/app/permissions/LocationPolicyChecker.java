/*
 * Answers two separate questions for the location policy notice: whether the stored acceptance
 * flag is unset, and whether neither location permission is held. Both read fresh values on every
 * call, and callers combine them.
 */
package app.permissions;

import android.Manifest;

import app.storage.KeyValueStore;
import app.system.SystemInfo;

/**
 * Whether the location policy notice must show before the location is asked for: it has not been
 * accepted ("locationPolicyAccepted") and the app does not hold the location permission yet.
 */
public class LocationPolicyChecker {
	public final KeyValueStore store;
	public final SystemInfo systemInfo;

	public LocationPolicyChecker(KeyValueStore store, SystemInfo systemInfo) {
		this.store = store;
		this.systemInfo = systemInfo;
	}

	public boolean notAccepted() {
		// A missing key counts as not accepted, because the default passed is false.
		return !store.getBoolean("locationPolicyAccepted", false);
	}

	public boolean permissionMissing() {
		// Either fine or coarse location is enough to count as held, so this is true only when
		// both are missing.
		return !systemInfo.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				&& !systemInfo.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
	}
}
