/*
 * Records the most recent location fix and passes the fix stream on. The constructor subscribes to
 * updates at once and stores each fix in last. getLastLocation returns that stored fix without
 * waiting, and observe hands out the stream itself.
 */
package util;

import io.reactivex.Observable;

import model.Query;

/** The user's location as the app tracks it: the fixes and the last one (null: none yet). */
public class LocationTracker {
	public final Observable<Query> updates;
	public Query last;

	public LocationTracker(Observable<Query> updates) {
		this.updates = updates;
		// Subscribes as soon as the tracker is built, so last follows every fix from then on.
		updates.subscribe(fix -> last = fix);
	}

	public Query getLastLocation() {
		// Null until the first fix arrives.
		return last;
	}

	public Observable<Query> observe() {
		return updates;
	}
}
