/*
 * A latitude and longitude point that adds nothing to GeoPoint except its own type.
 */
package app.domain;

import model.GeoPoint;

/** A route point's position in degrees, as the order-options map draws the route. */
public class Coordinates extends GeoPoint {
	public Coordinates(double latitude, double longitude) {
		super(latitude, longitude);
	}
}
