/*
 * Turns a query into a point, moves a point a given distance along a bearing on a sphere of the
 * mean earth radius, and orders points.
 */
package helpers;

import model.ProfileKey;
import model.Query;

/**
 * Point helpers on a spherical earth.
 */
public final class GeoPoints {
	public static final double EARTH_RADIUS_M = 6371000.0d;

	private GeoPoints() {
	}

	public static ProfileKey toProfileKey(Query query) {
		return new ProfileKey(query.latitude, query.longitude);
	}

	// The point reached from start after meters along the bearing (degrees from north).
	public static ProfileKey offset(ProfileKey start, double bearing, double meters) {
		// Angular distance in radians: 111195 m is about 1 degree, so from (0,0) with bearing 90
		// the result is about (0,1).
		double d = meters / EARTH_RADIUS_M;
		double b = Math.toRadians(bearing);
		double lat1 = Math.toRadians(start.latitude);
		double lon1 = Math.toRadians(start.longitude);
		double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(b));
		// The longitude is not brought back into the range -180..180.
		double lon2 = lon1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
		return new ProfileKey(Math.toDegrees(lat2), Math.toDegrees(lon2));
	}

	// Orders points by latitude, then longitude.
	public static int compare(ProfileKey a, ProfileKey b) {
		int c = Double.compare(a.latitude, b.latitude);
		// Double.compare gives a total order, even with NaN or -0.0.
		return c != 0 ? c : Double.compare(a.longitude, b.longitude);
	}

	/** The point of a query, as the order stream selects by it. */
	public static ProfileKey of(Query query) {
		return toProfileKey(query);
	}
}
