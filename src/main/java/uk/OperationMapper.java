/*
 * Shared stateless Function that reads the type field of a trip operation row.
 */
package uk;

import java.util.function.Function;

/** A trip operation row (app.trip.TripPresenter.TripItem) to its operation. */
public final class OperationMapper implements Function<Object, Object> {
	public static final OperationMapper INSTANCE = new OperationMapper();

	@Override
	public Object apply(Object item) {
		// Anything other than a TripItem throws ClassCastException, and a null item throws
		// NullPointerException.
		return ((app.trip.TripPresenter.TripItem) item).type;
	}
}
