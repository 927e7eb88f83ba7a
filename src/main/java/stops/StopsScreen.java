/*
 * Holds the waypoint list, handler and history that each StopWatcher passes, along with its slot
 * index, to its LocationObserver base. watch creates a new watcher on every call, so callers must
 * keep the one they use. A watcher's onPlaceResolved either resets its refresh loop on a null
 * location or records the location and schedules a refresh.
 */
package stops;

import app.location.LocationObserver;

import history.PlaceHistory;

import model.ProfileKey;

import scheduling.MainHandler;

import waypoints.Waypoint;
import waypoints.WaypointList;

/**
 * The stops of a ride as the stops editor holds them: the points and the one being edited. Each
 * slot has a StopWatcher that looks up the address of a moved point (after a 1 s pause) and puts
 * the places into the history.
 */
public class StopsScreen {
	public final WaypointList waypoints;
	public final MainHandler handler;
	public final PlaceHistory history;
	/** The stop being edited now (its changes don't go into the history yet). */
	public Waypoint activeStop;

	public StopsScreen(WaypointList waypoints, MainHandler handler, PlaceHistory history) {
		this.waypoints = waypoints;
		this.handler = handler;
		this.history = history;
	}

	public StopWatcher watch(int index) {
		return new StopWatcher(index);
	}

	public class StopWatcher extends LocationObserver {
		public final StopsScreen owner = StopsScreen.this;

		public StopWatcher(int index) {
			super(StopsScreen.this.waypoints, index, StopsScreen.this.handler, StopsScreen.this.history);
		}

		/** A moved point: its address is looked up once the point rests for the loop's delay. */
		@Override
		public void onPlaceResolved(int index, ProfileKey location) {
			// A null location resets the loop instead of scheduling a lookup.
			if (location == null) {
				refreshLoop.reset();
			} else {
				// pendingLocation is assigned before scheduleRefresh is called, and each new
				// location overwrites the previous one.
				refreshLoop.pendingLocation = location;
				refreshLoop.scheduleRefresh();
			}
		}
	}
}
