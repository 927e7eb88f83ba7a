/*
 * Adds nothing to PreferenceStore; it only passes the shared preferences through.
 */
package storage;

import android.content.SharedPreferences;

/** The app's key-value storage (strings in the shared preferences). */
public class KeyValueStore extends prefs.PreferenceStore {
	public KeyValueStore(SharedPreferences preferences) {
		super(preferences);
	}
}
