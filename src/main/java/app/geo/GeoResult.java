/*
 * An address suggestion that pairs a point with a named place. toString returns the place's name,
 * so anything that shows the suggestion as text shows that name.
 */
package app.geo;

import app.domain.PointDto;

/** One address suggestion: the place it names and the point to look its position up by. */
public class GeoResult implements suggest.AddressSuggestion {
	public final PointDto point;
	public final Place place;

	public GeoResult(PointDto point, Place place) {
		this.point = point;
		this.place = place;
	}

	/** The text shown for the suggestion. */
	@Override
	public String toString() {
		return place.name;
	}

	/**
	 * Place holds only the name shown for the suggestion.
	 */
	public static class Place {
		public final String name;

		public Place(String name) {
			this.name = name;
		}
	}
}
