/*
 * An immutable record whose address is derived once, in the constructor, from place.profile.
 */
package app.store;

import app.model.Address;

import model.GeoPoint;
import model.Message;

/**
 * A saved place as the places screens show it: its backend id, name, place and priority.
 */
public class PlaceEntry {
	public final Integer id;
	public final String name;
	public final Message place;
	public final int priority;
	/** The place's address line and point (the home screen's drop-off), null without a place. */
	public final Address address;

	public PlaceEntry(Integer id, String name, Message place, int priority) {
		this.id = id;
		this.name = name;
		this.place = place;
		this.priority = priority;
		// The address is null when the place, its profile or its point is missing. A point that is
		// already a GeoPoint is reused, and any other point is copied into a GeoPoint from its
		// latitude and longitude.
		model.ProfileKey point = place != null && place.profile != null ? place.profile.point : null;
		this.address = point == null ? null : new Address(place.profile.address, point instanceof GeoPoint ? (GeoPoint) point : new GeoPoint(point.latitude, point.longitude));
	}
}
