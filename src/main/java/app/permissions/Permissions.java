/*
 * Checks through the context whether the app holds a location permission; holding either fine or
 * coarse location counts.
 */
package app.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** The location permissions the app holds. */
public class Permissions {
	/**
	 * The same array is passed when the permission is requested, so the set that is asked for
	 * matches the set that is checked.
	 */
	public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
	public final Context context;

	public Permissions(Context context) {
		this.context = context;
	}

	public boolean hasLocation() {
		for (String permission : LOCATION) {
			if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}
}
