/*
 * Map selection marker. On every move it asks the WaypointList for a waypoint at the new
 * coordinates and copies that waypoint's location and lookup. The address message is cleared, then
 * filled when that waypoint resolves, and the marker's own resolution then succeeds with the
 * marker itself.
 */
package app.waypoints;

import app.mapmodel.MapModel;
import app.markers.MarkerOffset;
import app.util.OfferFilterOptions;

import model.GeoPoint;
import model.Query;

import waypoints.Waypoint;
import waypoints.WaypointList;

/** The point the map selection screen places: it moves with the map and looks its address line up. */
public class WaypointMarker extends Waypoint {
	public final WaypointList registry;
	public final MapModel model;
	public final OfferFilterOptions filterOptions;
	public final MarkerOffset offset;

	public WaypointMarker(WaypointList registry, MapModel model, OfferFilterOptions filterOptions, MarkerOffset offset) {
		this.registry = registry;
		this.model = model;
		this.filterOptions = filterOptions;
		this.offset = offset;
		this.manual = true;
	}

	/** The marker at the point the screen opens at. */
	public void setQuery(Query query, boolean animate) {
		// Moves only when there is no location yet or the marker is unresolved, so the opening
		// point cannot replace a settled one.
		if (query != null && (location == null || !isResolved())) {
			setLocation(query, animate);
		}
	}

	/** Moves the marker; its address line is looked up again. */
	public void setLocation(Query query, boolean animate) {
		if (query == null) {
			return;
		}
		cancel();
		Waypoint found = registry.create(new GeoPoint(query.latitude, query.longitude));
		location = found.location;
		message = null;
		// A fresh MaybeSubject only when the found waypoint has a resolution; otherwise resolution
		// is left null.
		resolution = found.resolution == null ? null : io.reactivex.subjects.MaybeSubject.create();
		lookup = found.lookup;
		if (found.resolution != null) {
			found.resolution.subscribe(point -> {
				message = point.message;
				resolution.onSuccess(this);
			}, resolution::onError, resolution::onComplete);
		}
	}
}
