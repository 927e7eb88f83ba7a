package util;

import data.Query;

/** The text filter of a search query. */
public final class Filter {
	private Filter() {
	}

	public static common.Filter from(Query query) {
		return common.Filter.of(query.text);
	}

	/** Distance in meters between two fixes. */
	public static float distanceBetween(model.Query a, model.Query b) {
		return GeoUtils.distance(GeoUtils.toGeoPoint(a), GeoUtils.toGeoPoint(b));
	}
}
