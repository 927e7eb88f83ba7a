/*
 * Sorts nearer places first by comparing each item's distance from point with Float.compare.
 */
package comparators;

import java.util.Comparator;

import model.GeoPoint;
import model.NearbyPlace;

import util.GeoUtils;

/**
 * Orders places by their distance from a point; kind 1 compares NearbyPlace items.
 */
public class DistanceComparator implements Comparator<Object> {
	public final GeoPoint point;
	public final int kind;

	public DistanceComparator(GeoPoint point, int kind) {
		this.point = point;
		this.kind = kind;
	}

	@Override
	public int compare(Object a, Object b) {
		// Does not read kind; both items must be NearbyPlace with a location.
		return Float.compare(GeoUtils.distance(point, ((NearbyPlace) a).location), GeoUtils.distance(point, ((NearbyPlace) b).location));
	}
}
