/*
 * Answers permission checks against the given Context. hasPermission is true only for
 * PERMISSION_GRANTED, so any other result counts as not held.
 */
package app.system;

import android.content.Context;
import android.content.pm.PackageManager;

/** What the device allows the app: the permissions it holds. */
public class SystemInfo {
	public final Context context;

	public SystemInfo(Context context) {
		this.context = context;
	}

	public boolean hasPermission(String permission) {
		return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
}
