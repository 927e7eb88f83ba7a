/*
 * Resolves a text key to the app's string resource of that name; with no context, or when
 * getIdentifier finds none and returns 0, the fallback is given.
 */
package bi;

import android.content.Context;

/** What a view presenter reads texts and resources from: the app's context. */
public class Environment implements AppContext {
	public final Context context;

	public Environment(Context context) {
		this.context = context;
	}

	public String getString(String key, String fallback) {
		if (context == null) {
			return fallback;
		}
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		return id == 0 ? fallback : context.getString(id);
	}
}
