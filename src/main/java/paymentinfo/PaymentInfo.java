/*
 * Builds the payment step's view of an order's quote. For each quoted class it records the class's
 * availability with the drawn route, the payment methods the class accepts, and, for wallet
 * classes, an estimate taken from the quoted price.
 */
package paymentinfo;

import app.availability.Availability;

import items.ItemRef;

import java.util.List;

import messages.RouteQuote;

import model.PaymentMethod;
import model.RouteData;

import routes.Route;

/**
 * The fare of the order as the payment step shows it.
 */
public class PaymentInfo extends app.availability.AvailabilityIndex {
	public final Object fare;

	/** The options page also reads it as the classes' availability on the route (none known apart). */
	public PaymentInfo(Object fare) {
		super(new java.util.HashMap<>());
		this.fare = fare;
	}

	/** The route and its quote: each quoted class is on the route (drawn along it) and takes the payment methods quoted for it. */
	public PaymentInfo(Route route, List<RouteQuote.ServiceClass> classes) {
		// The route itself is passed to the other constructor as the fare.
		this(route);
		// A route without its encoded line is not drawn.
		RouteData polyline = route.polyline != null ? new RouteData() : null;
		// Every quoted class shares this one RouteData, or null when the route has no polyline.
		if (polyline != null) {
			polyline.duration = route.duration;
			polyline.distance = route.distance;
			polyline.polyline = route.polyline;
			polyline.steps = route.steps;
		}
		for (RouteQuote.ServiceClass quoted : classes) {
			// Classes are keyed by their quoted id, so a repeated id replaces the earlier entry in
			// each map.
			ItemRef item = new ItemRef(quoted.id, null);
			byClass.put(item, new Availability(null, null, polyline));
			List<PaymentMethod> methods = new java.util.ArrayList<>();
			for (String tag : quoted.paymentMethods) {
				// Tags that fromTag does not recognise (null) are skipped, and a tag given twice
				// is added twice.
				if (PaymentMethod.fromTag(tag) != null) methods.add(PaymentMethod.fromTag(tag));
			}
			methodsByClass.put(item, methods);
			// A class the wallet pays: its quoted price is the wallet's estimate (the wallet check asks for it).
			if (methods.contains(PaymentMethod.WALLET)) {
				// An empty currency leaves the money's currency null; the map and list made by
				// Map.of and List.of cannot be changed afterwards.
				estimatesByItem.put(item, java.util.Map.of(model.PaymentMethod.WALLET, List.of(new data.Estimate(quoted.id, data.EstimateType.ESTIMATED,
						new model.Money(quoted.price, quoted.currency.isEmpty() ? null : entity.CurrencyCode.valueOf(quoted.currency))))));
			}
		}
	}
}
