/*
 * Wraps SharedPreferences for string values. get gives null for a missing key, and a double is
 * stored as its String.valueOf text, for example "2.5".
 */
package app.framework;

import android.content.SharedPreferences;

/**
 * String settings of the app, kept in SharedPreferences.
 */
public class Settings {
	public final SharedPreferences preferences;

	public Settings(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/** The stored value, or null. */
	public String get(String key) {
		return preferences.getString(key, null);
	}

	public void put(String key, String value) {
		// apply updates the in-memory preferences at once and writes to disk in the background.
		preferences.edit().putString(key, value).apply();
	}
	public void put(String key, double value) {
		put(key, String.valueOf(value));
	}
}
