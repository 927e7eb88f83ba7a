/*
 * Holds a place's id, name and point for a listing; toString joins the three with spaces inside
 * NearbyPlace{...}.
 */
package model;

/**
 * A place near the device, as listed by the places search; details are loaded by id.
 */
public class NearbyPlace {
	public final String id;
	public final String name;
	public final GeoPoint location;

	public NearbyPlace(String id, String name, GeoPoint location) {
		this.id = id;
		this.name = name;
		this.location = location;
	}

	@Override
	public String toString() {
		return "NearbyPlace{" + id + " " + name + " " + location + "}";
	}
}
