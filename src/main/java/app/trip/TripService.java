/*
 * Publishes each order snapshot's id and status on changes; when the status counts as ended and
 * the gateway is a TripGateway, the same update also goes to the gateway API's removals.
 * PublishSubject replays nothing, so only subscribers already present receive an update.
 */
package app.trip;

import events.OrderUpdate;

import io.reactivex.subjects.PublishSubject;

import wallet.WalletEvent;

/** The trips' service: the backend gateway and the orders' status changes the session hears. */
public class TripService {
	public final Object gateway;
	public final PublishSubject<OrderUpdate> changes = PublishSubject.create();

	public TripService(Object gateway) {
		this.gateway = gateway;
	}

	/** A new snapshot of an order: its status is told; an order that ended is told as removed. */
	public void onOrder(WalletEvent order) {
		OrderUpdate update = new OrderUpdate(order.getId(), order.getStatus());
		changes.onNext(update);
		if (app.status.OrderStatuses.isEnded(order.getStatus()) && gateway instanceof app.gateway.TripGateway) {
			((app.gateway.TripGateway) gateway).api.removals.onNext(update);
		}
	}
}
