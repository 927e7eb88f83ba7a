/*
 * EventTracker calls it with its origin and a Bundle holding _nmid.
 */
package app.dispatch;

import android.os.Bundle;

/** Where analytics events are logged (the analytics connector). */
public interface EventSink {
	void logEvent(String origin, String name, Bundle params);
}
