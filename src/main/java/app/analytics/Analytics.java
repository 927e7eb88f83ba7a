/*
 * Sends every analytics call to Android's info log under one tag. The track, log and
 * trackWithParams methods all end up in logEvent or logEventWithParams.
 */
package app.analytics;

import android.util.Log;

/**
 * The app's analytics events: each event is written to the log under the tag "Analytics".
 */
public final class Analytics {
	static final String TAG = "Analytics";

	private Analytics() {
	}

	public static void logEvent(String name) {
		Log.i(TAG, name);
	}

	/** Logs a plain event (no parameters). */
	public static void track(String name) {
		logEvent(name);
	}

	public static void logEventWithParams(String name, EventParams params) {
		// The parameters are printed with their toString, so EventParams(true, 3) logs as "name
		// {success=true, code=3}".
		Log.i(TAG, name + " " + params);
	}

	/** Logs an event with parameters of another form (EventParam, CouponParams...). */
	public static void logEventWithParams(String name, Object params) {
		Log.i(TAG, name + " " + params);
	}

	/** Logs an event with parameters (trackWithParams is logEventWithParams). */
	public static void trackWithParams(String name, Object params) {
		logEventWithParams(name, params);
	}

	/** An event name: prefix, name and "_Success"/"_Fail" by outcome (Reg_PersInfo_Save_Success). */
	public static String eventName(String prefix, String name, boolean success) {
		// For example, prefix "Reg_", name "PersInfo_Save" and false give
		// "Reg_PersInfo_Save_Fail"; the caller supplies any separator between prefix and name.
		return prefix + name + (success ? "_Success" : "_Fail");
	}

	/** Logs an event without parameters (the same as logEvent). */
	public static void log(String name) {
		logEvent(name);
	}
}
