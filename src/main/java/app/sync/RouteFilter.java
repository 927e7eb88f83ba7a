/*
 * Passes a waypoint list only when it has a slot at the screen's index; for example, index 2 needs
 * a size of at least 3. The index is read again at each test.
 */
package app.sync;

import app.checkout.MapSelectPresenter;

import io.reactivex.functions.Predicate;

import waypoints.WaypointList;

/** Passes the changes of the ride that hold the slot the map selection screen places. */
public final class RouteFilter implements Predicate<WaypointList> {
	public final MapSelectPresenter screen;

	public RouteFilter(MapSelectPresenter screen) {
		this.screen = screen;
	}

	@Override
	public boolean test(WaypointList list) {
		return list.size() > screen.index;
	}
}
