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
}
