/*
 * Immutable car position as a latitude and longitude pair of doubles.
 */
package app.model;

/** Where the car is: latitude and longitude. */
public class Position {
	public final double latitude;
	public final double longitude;

	public Position(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
