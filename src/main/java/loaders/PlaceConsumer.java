/*
 * Writes a resolved waypoint back into the owning observer's slot at its index and announces it as
 * an address-line change.
 */
package loaders;

import app.location.LocationObserver;

import io.reactivex.functions.Consumer;

import waypoints.Waypoint;

/** Puts the point the refresh loop resolved into its observer's slot (the address line is then known). */
public final class PlaceConsumer implements Consumer<Waypoint> {
	public final LocationObserver.RefreshLoop loop;

	public PlaceConsumer(LocationObserver.RefreshLoop loop) {
		this.loop = loop;
	}

	@Override
	public void accept(Waypoint resolved) {
		LocationObserver observer = loop.owner();
		// An index past the list end is skipped; for example, index 3 with three points changes
		// nothing.
		if (observer.index < observer.locationSource.size()) {
			// ignoreUpdates stays true only around the write and the notify; finally lowers it
			// even when either throws.
			observer.ignoreUpdates = true;
			try {
				observer.locationSource.items.set(observer.index, resolved);
				observer.locationSource.notifyChanged(observer.index, resolved, waypoints.WaypointList.ChangeType.AddressLine);
			} finally {
				observer.ignoreUpdates = false;
			}
		}
	}
}
