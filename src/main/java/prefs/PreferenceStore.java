/*
 * Reads, writes and watches string values in one SharedPreferences.
 */
package prefs;

import android.content.SharedPreferences;

/** Strings kept in the app's shared preferences. */
public class PreferenceStore {
	public final SharedPreferences preferences;

	public PreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void put(String key, String value) {
		// apply updates memory at once and writes to disk in the background, so a following
		// getString already sees the value.
		preferences.edit().putString(key, value).apply();
	}

	public String getString(String key) {
		// A missing key gives null.
		return preferences.getString(key, null);
	}

	public String getString(String key, String fallback) {
		return preferences.getString(key, fallback);
	}

	/** The value of the key now and on each change (empty when it is not set). */
	public io.reactivex.Observable<java.util.Optional<String>> observe(String key) {
		return io.reactivex.Observable.create(emitter -> {
			// Changes to other keys are ignored; removing this key emits an empty Optional.
			SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, changed) -> {
				if (key.equals(changed)) {
					emitter.onNext(java.util.Optional.ofNullable(prefs.getString(key, null)));
				}
			};
			// Registering before the first emission means no change is missed between the two. The
			// cancellable unregisters on dispose and also holds the listener, which
			// SharedPreferences references only weakly.
			preferences.registerOnSharedPreferenceChangeListener(listener);
			emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
			emitter.onNext(java.util.Optional.ofNullable(preferences.getString(key, null)));
		});
	}
}
