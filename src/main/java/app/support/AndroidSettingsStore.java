/*
 * Opens the preferences file named after the package plus _preferences, in private mode; this is
 * the file Android's default shared preferences use. getString returns null for a missing key, and
 * putString writes asynchronously through apply().
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import storage.SettingsStore;

/**
 * The settings store over the app's default shared preferences.
 */
public final class AndroidSettingsStore implements SettingsStore {
	public final SharedPreferences preferences;

	public AndroidSettingsStore(Context context) {
		this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	@Override
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	@Override
	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
