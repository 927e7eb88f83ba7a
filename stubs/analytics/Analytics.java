/*
 * Records every tracked call as one string in a single static list shared by all callers.
 */
package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's analytics sink (Firebase Analytics, which can't be had here): it keeps
 * the tracked events in order, "name" or "name:params".
 */
public final class Analytics {
	public static final List<String> events = new CopyOnWriteArrayList<>();

	private Analytics() {
	}

	public static void logEvent(String name, Object params) {
		track(name, params);
	}

	public static void logSimpleEvent(String name) {
		track(name, null);
	}

	public static void trackEvent(String name) {
		track(name, null);
	}

	public static void track(String name, Object params) {
		events.add(params == null ? name : name + ":" + params);
	}

	public static void logEvent(String name, Object... params) {
		track(name, params.length == 0 ? null : params.length == 1 ? params[0] : java.util.Arrays.asList(params));
	}

	public static void logScreen(String name) {
		track("screen:" + name, null);
	}
}
