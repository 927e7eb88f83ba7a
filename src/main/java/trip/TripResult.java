/*
 * Immutable wrapper that carries one remote trip as an answer.
 */
package trip;

import remote.Trip;

/**
 * The answer holding a trip.
 */
public class TripResult {
	public final Trip trip;

	public TripResult(Trip trip) {
		this.trip = trip;
	}
}
