/*
 * Opens the app's private passenger preference file as a PreferenceStore.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared preferences as the place picking screens read them (the recent places). */
public class PreferenceRepository extends PreferenceStore {
	public static final String NAME = "passenger";

	public PreferenceRepository(SharedPreferences preferences) {
		super(preferences);
	}

	public static PreferenceRepository of(Context context) {
		// MODE_PRIVATE keeps the file readable only by this app; every call wraps the same named
		// file.
		return new PreferenceRepository(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
	}
}
