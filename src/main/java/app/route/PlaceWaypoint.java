/*
 * Sets a waypoint's location and value from a Query. When asked, it fills the address line from
 * the geocoder asynchronously and then tells the waypoint list it changed.
 */
package app.route;

import android.content.res.Resources;

import app.util.FlowManager;

import location.GeocodingService;

import model.GeoPoint;
import model.Query;

import waypoints.Waypoint;
import waypoints.WaypointList;

/** A point of the ride set from a place (a location): its address line comes from the geocoder. */
public class PlaceWaypoint extends Waypoint {
	public final WaypointList list;
	public final Resources resources;
	public final FlowManager flowManager;
	public final GeocodingService geocoder;

	public PlaceWaypoint(WaypointList list, Resources resources, FlowManager flowManager, GeocodingService geocoder) {
		this.list = list;
		this.resources = resources;
		this.flowManager = flowManager;
		this.geocoder = geocoder;
	}

	/** Sets the point; with resolve its address line is looked up. */
	public void setPlace(Query place, boolean resolve) {
		location = new GeoPoint(place.latitude, place.longitude);
		value = place;
		if (resolve && geocoder != null) {
			// The address line arrives later, and errors are ignored, so a failed lookup leaves
			// the previous message in place.
			geocoder.geocode(location).subscribe(info -> {
				message = info.toString();
				list.notifyChanged();
			}, error -> {
			});
		}
	}
}
