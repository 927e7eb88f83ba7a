/*
 * An immutable route point that pairs a display address with its coordinates, all fixed at
 * construction.
 */
package domain;

/** A point of the checkout's route: its place and position. */
public class Waypoint {
	public final String address;
	public final double latitude;
	public final double longitude;

	public Waypoint(String address, double latitude, double longitude) {
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
