/*
 * Adds no state or behaviour; it only passes latitude and longitude to ProfileKey.
 */
package model;

/**
 * A geographic point in degrees, as the routing and places code names it (a ProfileKey).
 */
public class GeoPoint extends ProfileKey {
	public GeoPoint(double latitude, double longitude) {
		super(latitude, longitude);
	}
}
