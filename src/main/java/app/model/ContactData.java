/*
 * A GeoPoint subtype that only forwards latitude and longitude to the GeoPoint constructor.
 */
package app.model;

import model.GeoPoint;

/** Where a route point's contact is met: the point a profile is built for. */
public class ContactData extends GeoPoint {
	public ContactData(double latitude, double longitude) {
		super(latitude, longitude);
	}
}
