/*
 * Static stream builders over a RouteModel; the waypoint stream re-evaluates on each list change
 * and drops repeated equal results.
 */
package app.routes;

import app.sync.RouteModel;

import availability.ServiceAvailability;

import io.reactivex.Observable;

/** Streams of the ride's pickup that the map selection screen follows. */
public final class RouteObservables {
	/** The service availability at the pickup, on each change. */
	public static Observable<ServiceAvailability> pickupChanges(RouteModel model) {
		return ServiceAvailability.observeTransitions(model, false).map(ServiceAvailability::new);
	}

	/**
	 * With pending: whether the pickup's address line is still being looked up; else whether the
	 * pickup is located (it can be confirmed).
	 */
	public static Observable<Boolean> waypointChanges(RouteModel model, boolean pending) {
		return model.waypoints.observe().map(list -> {
			// An empty list counts as having no pickup, so both modes emit false.
			waypoints.Waypoint pickup = list.size() > 0 ? list.get(0) : null;
			boolean located = pickup != null && pickup.location != null;
			// For example, a located pickup that is still unresolved gives true in both modes;
			// once it is resolved, pending mode gives false.
			return pending ? located && !pickup.isResolved() : located;
		}).distinctUntilChanged();
	}

	private RouteObservables() {
	}
}
