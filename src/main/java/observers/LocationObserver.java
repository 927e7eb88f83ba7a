/*
 * Receives clock offsets for a DelayedLocationTracker and stores each one. The first offset flips
 * the tracker to ready and replays its buffered queries.
 */
package observers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import model.Query;

import tracking.DelayedLocationTracker;

/**
 * Takes each clock offset into the tracker; the first one makes it ready and replays the buffered
 * fixes through it, so they are restamped (or dropped) like live ones.
 */
public final class LocationObserver implements Consumer<Long> {
	public final DelayedLocationTracker tracker;

	public LocationObserver(DelayedLocationTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void accept(Long offset) {
		// Stored before the ready check, so every later offset replaces the earlier one.
		tracker.offset = offset;
		if (tracker.ready)
			return;
		tracker.ready = true;
		// The copy is taken and the buffer emptied before the replay, so the loop is unaffected by
		// changes to the buffer during onLocation.
		List<Query> buffered = new ArrayList<>(tracker.buffer);
		tracker.buffer.clear();
		// With no listener the buffered queries are dropped, since the buffer was already cleared.
		if (tracker.listener != null)
			for (Query query : buffered)
				tracker.onLocation(query);
	}
}
