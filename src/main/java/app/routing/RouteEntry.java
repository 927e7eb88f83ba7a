/*
 * Exposes a RoutePoint through RoutePlan.Point and builds a new Coordinates from its location on
 * each call.
 */
package app.routing;

import app.model.RoutePoint;

import model.ProfileData;

/** One point of a route as the route item hands it out: data is the point (a RoutePoint). */
public class RouteEntry implements RoutePlan.Point {
	public final RoutePoint data;

	public RouteEntry(RoutePoint data) {
		this.data = data;
	}

	@Override
	public app.domain.Coordinates getCoordinates() {
		// A point with no location gives null, which RoutePlan.Point allows for a point that is
		// not set yet.
		return data.location == null ? null : new app.domain.Coordinates(data.location.latitude, data.location.longitude);
	}

	/** The details given for the point (null when none). */
	public ProfileData profile() {
		return data.profile;
	}
}
