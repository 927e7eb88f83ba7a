package s7;

import android.util.Log;

/** Stand-in for Firebase In-App Messaging's Logging: n logs at debug level, o at info level. */
public final class c_2 {
	private c_2() {
	}

	public static void n(String message) {
		Log.d("FIAM.Headless", message);
	}

	public static void o(String message) {
		Log.i("FIAM.Headless", message);
	}
}
