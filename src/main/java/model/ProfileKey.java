/*
 * Immutable latitude and longitude pair with value equality, used as a coordinate key and written
 * as a query parameter by the geo requests.
 */
package model;

/**
 * A geographic point in degrees.
 */
public class ProfileKey {
	public final double latitude;
	public final double longitude;

	public ProfileKey(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public boolean equals(Object o) {
		// Compares both coordinates with ==, so only exactly equal values match.
		return o instanceof ProfileKey && ((ProfileKey) o).latitude == latitude && ((ProfileKey) o).longitude == longitude;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
	}

	@Override
	public String toString() {
		// Gives the comma form sent in requests, e.g. 1.5,-2.25.
		return latitude + "," + longitude;
	}
}
