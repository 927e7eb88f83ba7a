/*
 * Callback-style contract: rateTrip takes the request and reports its outcome through the
 * callbacks it is handed rather than through a return value.
 */
package app.rating.api;

import app.requests.RateTripRequest;

import java.util.function.Consumer;

/** Sends a trip's rating to the backend; onDone runs when it was taken, onError with why it was not (either may be null). */
public interface TripRater {
	void rateTrip(RateTripRequest request, Runnable onDone, Consumer<Throwable> onError);
}
