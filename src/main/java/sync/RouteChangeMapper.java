/*
 * Rx Predicate that passes a waypoint list only when the list is longer than the presenter's
 * index.
 */
package sync;

import io.reactivex.functions.Predicate;

import presenter.route.RoutePresenter;

import waypoints.WaypointList;

/**
 * Passes a route change when the presenter's slot exists in the changed list.
 */
public final class RouteChangeMapper implements Predicate<WaypointList> {
	public final RoutePresenter presenter;

	public RouteChangeMapper(RoutePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean test(WaypointList list) {
		// Example: index 2 passes a list of size 3 and blocks a list of size 2. The index is read
		// again on every test.
		return list.size() > presenter.getIndex();
	}
}
