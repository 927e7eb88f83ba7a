/*
 * A mutable holder for the ride's point limit: maxStops is set at construction and may be changed
 * later.
 */
package app.api;

/** The backend's settings for the booking: how many points (pickup included) a ride may have. */
public class Settings {
	/** Points of a ride at most (pickup, stops, destination); 0 or less: the app's default. */
	public int maxStops;

	public Settings(int maxStops) {
		this.maxStops = maxStops;
	}
}
