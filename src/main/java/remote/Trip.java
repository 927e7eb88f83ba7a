/*
 * Holds a trip's stops list as given; Stop carries no fields.
 */
package remote;

import java.util.List;

/**
 * A trip with its stops; stops is null when it has none.
 */
public class Trip {
	public final List<Stop> stops;

	public Trip(List<Stop> stops) {
		this.stops = stops;
	}

	/** One stop of the trip. */
	public static class Stop {
	}
}
