/*
 * Returns the trip's description each time it is asked, read from the entry at call time.
 */
package screens;

import java.util.function.Supplier;

import trips.TripList;

/** The text of a finished trip for the review view. */
public final class TripTextSupplier implements Supplier {
	public final BasePresenter presenter;
	public final TripList.Entry trip;

	public TripTextSupplier(BasePresenter presenter, TripList.Entry trip) {
		this.presenter = presenter;
		this.trip = trip;
	}

	@Override
	public Object get() {
		// Passed through as is, so a null description reaches the view as null.
		return trip.description;
	}
}
