/*
 * Query and message helpers that belong together only loosely. from builds a common.Filter from a
 * query's text. distanceBetween measures two location fixes with GeoUtils. matches, areEqual and
 * equal are three equality checks that differ in which fields they compare.
 */
package util;

import data.Query;

/** The text filter of a search query. */
public final class Filter {
	private Filter() {
	}

	public static common.Filter from(Query query) {
		// A null query throws NullPointerException.
		return common.Filter.of(query.text);
	}

	/** Distance in meters between two fixes. */
	public static float distanceBetween(model.Query a, model.Query b) {
		// Converts both fixes to GeoPoints and uses GeoUtils.distance for the great-circle result.
		return GeoUtils.distance(GeoUtils.toGeoPoint(a), GeoUtils.toGeoPoint(b));
	}

	/** The same message: the same object, or equal ones. */
	public static boolean matches(messages.Message a, messages.Message b) {
		return java.util.Objects.equals(a, b);
	}

	/** The same point message: both null, or the same body and address line. */
	public static boolean areEqual(data.Message a, data.Message b) {
		// Two nulls are equal, while one null never equals a message.
		if (a == null || b == null) {
			return a == b;
		}
		// Other fields of data.Message are ignored, so two messages differing only elsewhere still
		// count as equal.
		return java.util.Objects.equals(a.body, b.body) && java.util.Objects.equals(a.address, b.address);
	}

	/** The same row text: both null, or equal. */
	public static boolean equal(Object a, Object b) {
		return java.util.Objects.equals(a, b);
	}
}
