/*
 * Wraps a key-value store under the name sharedPreferences and reads or writes nothing itself.
 */
package app.prefs;

import app.storage.KeyValueStore;

/** The home screen's preferences (the wallet onboarding key). */
public class Preferences {
	public final KeyValueStore sharedPreferences;

	public Preferences(KeyValueStore store) {
		this.sharedPreferences = store;
	}
}
