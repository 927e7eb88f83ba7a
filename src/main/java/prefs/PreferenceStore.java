package prefs;

import android.content.SharedPreferences;

/** Strings kept in the app's shared preferences. */
public class PreferenceStore {
	public final SharedPreferences preferences;

	public PreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void put(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public String getString(String key) {
		return preferences.getString(key, null);
	}
}
