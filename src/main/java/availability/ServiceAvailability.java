/*
 * Derives a served/not-served flag from the route's first waypoint and streams it. Equality
 * depends on the flag alone, which is what lets distinctUntilChanged drop repeats.
 */
package availability;

import app.sync.RouteModel;

import io.reactivex.Observable;

import waypoints.Waypoint;

/**
 * Whether the service is given at the pickup: only a located pickup can be served.
 */
public class ServiceAvailability {
	public final boolean available;

	public ServiceAvailability(boolean available) {
		this.available = available;
	}

	/** The availability at the pickup, each time it changes. */
	public static Observable<AvailabilityState> observe(RouteModel model) {
		// Starts with the current waypoints, then each change. An empty route or a first waypoint
		// without a location gives false.
		return model.changes.startWith(model.waypoints)
				.map(list -> new AvailabilityState(list.size() > 0 && isServed(list.get(0))))
				.distinctUntilChanged();
	}

	/** The availability flag at the pickup, starting with initial. */
	public static Observable<Boolean> observeTransitions(RouteModel model, boolean initial) {
		// initial goes first, so a first computed flag equal to it is dropped as a repeat.
		return observe(model).map(state -> state.available).startWith(initial).distinctUntilChanged();
	}

	public static boolean isServed(Waypoint pickup) {
		return pickup != null && pickup.location != null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ServiceAvailability && ((ServiceAvailability) o).available == available;
	}

	@Override
	public int hashCode() {
		return available ? 1 : 0;
	}
}
