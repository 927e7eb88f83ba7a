/*
 * Resolves a key to a string resource in the context's package.
 */
package text;

import android.content.Context;

/**
 * Looks up a text by its string resource name (the key); the key itself when there is none.
 */
public class Localizer {
	public final Context context;

	public Localizer(Context context) {
		this.context = context;
	}

	public String get(String key) {
		if (key == null) {
			return null;
		}
		if (context == null) {
			return key;
		}
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		// getIdentifier returns 0 when no string resource has that name, so the key itself is
		// returned.
		return id == 0 ? key : context.getString(id);
	}
}
