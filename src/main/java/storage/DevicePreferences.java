/*
 * Keeps device ids as strings in SharedPreferences and points the inherited store field at itself.
 * put writes one key through apply, which saves to disk asynchronously.
 */
package storage;

import android.content.SharedPreferences;

import tags.DeviceTags;

/**
 * The device's ids in preferences (INSTALLATION_ID_TAG, APPSFLYER_DEVICE_ID_TAG, ADVERTISING_ID_TAG).
 */
public class DevicePreferences extends DeviceTags {
	public final SharedPreferences preferences;

	public DevicePreferences(SharedPreferences preferences) {
		this.preferences = preferences;
		this.store = this;
	}

	public void put(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
