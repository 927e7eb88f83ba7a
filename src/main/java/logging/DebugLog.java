/*
 * Writes a message at debug level to the Android log under a fixed tag, the same one LogUtil uses.
 */
package logging;

import android.util.Log;

/** Debug log of the in-app messaging. */
public final class DebugLog {
	private DebugLog() {
	}

	public static void log(String message) {
		Log.d("FIAM.Headless", message);
	}
}
