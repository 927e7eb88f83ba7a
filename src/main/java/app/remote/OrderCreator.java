/*
 * request copies the RouteModel into a new OrderData. create sends that through the RequestSender
 * and maps the reply with OrderData::toOrder. Single.defer builds the request only at
 * subscription, so each subscriber sends a fresh snapshot of the ride.
 */
package app.remote;

import app.routing.RouteEntry;
import app.sync.RouteModel;

import io.reactivex.Single;

import messages.OrderData;

import model.PaymentMethod;

import transport.RequestSender;

import wallet.WalletEvent;

import waypoints.Waypoint;

/**
 * Creates the order being booked on the backend: the ride's points, the chosen service class and
 * payment method, the pickup's carrier name, the reference and the preorder time. Emits the order
 * the backend stored.
 */
public class OrderCreator {
	public final RequestSender sender;

	public OrderCreator(RequestSender sender) {
		this.sender = sender;
	}

	public static OrderData request(RouteModel ride) {
		OrderData order = new OrderData();
		for (Waypoint point : ride.waypoints.items) {
			// Points without a location are skipped, so the order can hold fewer points than the
			// waypoint list.
			if (point.location != null) {
				order.addPoint(point.location.latitude, point.location.longitude, point.message);
			}
		}
		if (ride.selectedClass != null) {
			order.serviceClass = ride.selectedClass.serviceId;
		}
		PaymentMethod method = ride.paymentMethod.get().orElse(null);
		if (method != null) {
			order.paymentMethod = method.tag;
		}
		// The wallet the wallet check found paying, or the stored cards the chosen card's offer accepts.
		if (method == PaymentMethod.WALLET && ride.walletId != null) {
			order.walletId = ride.walletId.value;
		}
		if (method == PaymentMethod.CREDIT_CARD && ride.paymentCards != null) {
			ride.paymentCards.forEach(card -> order.cardIds.add(card.value));
		}
		// itemAt(0) needs at least one waypoint, so the carrier name is read from the pickup only
		// when one exists.
		if (ride.waypoints.size() > 0) {
			RouteEntry pickup = ride.route.itemAt(0);
			if (pickup.profile() != null && pickup.profile().carrierName != null) {
				order.carrierName = pickup.profile().carrierName;
			}
		}
		order.reference = ride.reference.get().orElse("");
		// Each extra is sent as its String.valueOf text, so a null extra becomes the text null.
		for (Object extra : (java.util.List<?>) ride.extras.get()) {
			order.extras.add(String.valueOf(extra));
		}
		order.preorderTime = ride.deadline.get();
		return order;
	}

	public Single<WalletEvent> create(RouteModel ride) {
		return Single.defer(() -> sender.<OrderData>send(request(ride))).map(OrderData::toOrder);
	}
}
