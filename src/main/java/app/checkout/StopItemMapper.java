/*
 * Builds a StopsScreen.Stop row for each Waypoint and copies the one deletable flag given at
 * construction into every row, so all rows of a mapped list share it.
 */
package app.checkout;

import java.util.function.Function;

import screens.StopsScreen;

import waypoints.Waypoint;

/** Makes the stops screen's row of a point; deletable marks whether the row may be swiped away. */
public final class StopItemMapper implements Function<Waypoint, StopsScreen.Stop> {
	public final boolean deletable;

	public StopItemMapper(boolean deletable) {
		this.deletable = deletable;
	}

	@Override
	public StopsScreen.Stop apply(Waypoint waypoint) {
		return new StopsScreen.Stop(waypoint, deletable);
	}
}
