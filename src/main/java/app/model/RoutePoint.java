/*
 * Extends Waypoint with a profile and a contact point, and the constructor sets the contact to the
 * location. of() converts a plain waypoint and carries its value over, while copy() also carries
 * the profile and contact.
 */
package app.model;

import model.GeoPoint;
import model.ProfileData;

import waypoints.Waypoint;

/** A waypoint with the details given for it: its profile (carrier name) and contact point. */
public class RoutePoint extends Waypoint {
	public ProfileData profile;
	/** The point the contact is met at (the waypoint's location when made). */
	public GeoPoint contact;

	public RoutePoint(String message, GeoPoint location) {
		super(message, location);
		this.contact = location;
	}

	/** The point itself as a RoutePoint (a plain waypoint gets one with the same place). */
	public static RoutePoint of(Waypoint waypoint) {
		// A RoutePoint is returned as is, not copied, so any change to the result also changes the
		// point that was passed in.
		if (waypoint instanceof RoutePoint) {
			return (RoutePoint) waypoint;
		}
		RoutePoint point = new RoutePoint(waypoint.message, waypoint.location);
		point.value = waypoint.value;
		return point;
	}

	@Override
	public RoutePoint copy() {
		RoutePoint copy = new RoutePoint(message, location);
		copy.value = value;
		copy.profile = profile;
		copy.contact = contact;
		return copy;
	}
}
