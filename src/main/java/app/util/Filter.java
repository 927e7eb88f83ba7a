/*
 * Distance helpers: one delegates to GeoUtils, and the other computes the haversine distance
 * itself.
 */
package app.util;

import model.GeoPoint;

import util.GeoUtils;

/** Point filters. */
public final class Filter {
	private Filter() {
	}

	/** Distance in meters. */
	public static float distance(GeoPoint a, GeoPoint b) {
		return GeoUtils.distance(a, b);
	}

	/** The great-circle distance in metres between two fixes. */
	public static double distance(model.Query a, model.Query b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// 6371000 is the Earth's mean radius in metres. The min clamps rounding above 1, which
		// would make asin return NaN. One degree of latitude apart gives about 111195 m.
		return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}
}
