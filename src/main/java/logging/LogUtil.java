/*
 * Forwards a message to the Android log at debug or info level. TAG is package-visible, so other
 * classes here can log under the same tag.
 */
package logging;

import android.util.Log;

/** Debug and info log of the in-app messaging (tag FIAM.Headless). */
public final class LogUtil {
	static final String TAG = "FIAM.Headless";

	private LogUtil() {
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}
}
