package s7;

import android.util.Log;

/** Stand-in for Firebase In-App Messaging's Logging: logd logs at debug level, logi at info level. */
public final class Logging {
	private Logging() {
	}

	public static void logd(String message) {
		// Logs unconditionally; the Firebase class first checks Log.isLoggable for this tag and
		// level.
		Log.d("FIAM.Headless", message);
	}

	public static void logi(String message) {
		Log.i("FIAM.Headless", message);
	}
}
