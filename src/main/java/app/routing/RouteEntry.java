package app.routing;

import app.model.RoutePoint;

import model.ProfileData;

/** One point of a route as the route item hands it out: data is the point (a RoutePoint). */
public class RouteEntry {
	public final RoutePoint data;

	public RouteEntry(RoutePoint data) {
		this.data = data;
	}

	/** The details given for the point (null when none). */
	public ProfileData profile() {
		return data.profile;
	}
}
