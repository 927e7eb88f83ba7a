/*
 * An immutable holder of a place's id, name, address and GeoPoint, all fixed at construction.
 */
package protocol;

import model.GeoPoint;

/**
 * The details of a nearby place: id, name, address and point.
 */
public class NearbyPlaceData {
	public final String id;
	public final String name;
	public final String address;
	public final GeoPoint location;

	public NearbyPlaceData(String id, String name, String address, GeoPoint location) {
		this.id = id;
		this.name = name;
		this.address = address;
		this.location = location;
	}
}
