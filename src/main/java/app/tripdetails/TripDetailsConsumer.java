/*
 * Updates the trip list's upcoming and completed collections after a details screen closes, keyed
 * on the trip that screen was opened for.
 */
package app.tripdetails;

import app.checkout.TripListPresenter;

import io.reactivex.functions.Consumer;

import wallet.WalletEvent;

/**
 * What the trip list does when a trip's details screen closed: a trip it hands back (changed, e.g.
 * cancelled) takes the place of the listed one; a trip deleted there leaves the list.
 */
public final class TripDetailsConsumer implements Consumer<Object> {
	public final TripListPresenter presenter;
	public final WalletEvent trip;

	public TripDetailsConsumer(TripListPresenter presenter, WalletEvent trip) {
		this.presenter = presenter;
		this.trip = trip;
	}

	@Override
	public void accept(Object result) {
		// A returned trip equal to the opened one replaces it. Leaving upcoming, it goes back
		// there if still active, else into completed; a completed trip stays completed. A trip
		// found in neither collection is not inserted.
		if (result instanceof WalletEvent && trip.equals(result)) {
			WalletEvent changed = (WalletEvent) result;
			if (presenter.upcomingTrips.remove(trip)) {
				(presenter.isTripActive(changed) ? presenter.upcomingTrips : presenter.completedTrips).insert(changed);
			} else if (presenter.completedTrips.remove(trip)) {
				presenter.completedTrips.insert(changed);
			}
		} else if (result instanceof app.checkout.OrderDetailsPresenter && ((app.checkout.OrderDetailsPresenter) result).lastStatus != null) {
			// Closed because the trip was deleted: the list drops it.
			presenter.upcomingTrips.remove(trip);
			presenter.completedTrips.remove(trip);
		}
	}
}
