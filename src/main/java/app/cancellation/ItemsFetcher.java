/*
 * Narrows the trip service's shared stream of order updates to the ones for a single order,
 * matching by id.
 */
package app.cancellation;

import app.trip.TripService;

import events.OrderUpdate;

import io.reactivex.Observable;

import wallet.WalletEvent;

/** Streams the status changes of one order from the trip service. */
public class ItemsFetcher {
	public final TripService tripService;

	public ItemsFetcher(TripService tripService) {
		this.tripService = tripService;
	}

	public Observable<OrderUpdate> fetch(WalletEvent order) {
		// equals is called on the order's id, so an update with a null orderId simply does not
		// match.
		return tripService.changes.filter(update -> order.getId().equals(update.orderId));
	}
}
