/*
 * Specialises the waypoint map controller for one slot with no location stream, so no fix ever
 * arrives. Every point created at a map position moves the single shared marker there and returns
 * that same marker.
 */
package app.mapui;

import app.mapmodel.MapModel;
import app.waypoints.WaypointMarker;

import io.reactivex.Observable;

import map.WaypointMapController;

import model.GeoPoint;
import model.Query;

import waypoints.Waypoint;
import waypoints.WaypointList;

/** The map of the map selection screen: a drag places the screen's marker (slot index) at the centre. */
public class MapSelectionController extends WaypointMapController {
	public final WaypointMarker marker;
	public final MapModel model;
	/** The point the map opens at. */
	public Query query;

	public MapSelectionController(int index, WaypointList registry, WaypointMarker marker, MapModel model, Callback callback) {
		super(index, registry, Observable.never(), callback);
		this.marker = marker;
		this.model = model;
	}

	@Override
	public Waypoint createPoint(GeoPoint at) {
		// The query carries only the point's coordinates, with no time.
		marker.setLocation(new Query(at.latitude, at.longitude, null), false);
		return marker;
	}
}
