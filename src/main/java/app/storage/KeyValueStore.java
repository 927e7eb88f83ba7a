/*
 * Thin wrapper over a SharedPreferences. Reads return the fallback when the key is absent. Each
 * put opens its own editor and commits with apply(), which updates memory at once and writes to
 * disk in the background.
 */
package app.storage;

import android.content.SharedPreferences;

/** The app's key-value preferences. */
public class KeyValueStore {
	public final SharedPreferences preferences;

	public KeyValueStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String fallback) {
		return preferences.getString(key, fallback);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public boolean getBoolean(String key, boolean fallback) {
		return preferences.getBoolean(key, fallback);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}
}
