/*
 * Geometry on a sphere with the mean earth radius. distance applies the haversine formula to two
 * GeoPoints, toGeoPoint adapts a Query fix, and createMarker packs a point, rotation and place
 * kind into a map marker.
 */
package util;

import model.GeoPoint;
import model.PlaceKind;
import model.PointItem;
import model.Query;

/**
 * Point helpers on a spherical earth.
 */
public final class GeoUtils {
	public static final double EARTH_RADIUS_M = 6371000.0d;

	private GeoUtils() {
	}

	/** Great-circle distance in meters. */
	public static float distance(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(b.longitude - a.longitude);
		// h is the haversine of the central angle. For two points one degree of latitude apart on
		// the same meridian, h is about 7.6e-5.
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// Clamping sqrt(h) at 1 keeps asin defined when rounding pushes it slightly above 1 near
		// antipodes. The one-degree example gives about 111195 m, narrowed to float.
		return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0d, Math.sqrt(h))));
	}

	public static GeoPoint toGeoPoint(Query position) {
		// A null position throws NullPointerException.
		return new GeoPoint(position.latitude, position.longitude);
	}

	public static PointItem.Marker createMarker(GeoPoint point, float rotation, PlaceKind kind) {
		return new PointItem.Marker(point, rotation, kind);
	}
}
