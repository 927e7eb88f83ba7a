/*
 * Combines the route updates with the quote into an optional fare.
 */
package services;

import app.sync.RouteModel;

import io.reactivex.Observable;

import java.util.Optional;

import paymentinfo.PaymentInfo;

/**
 * The fare of the order being booked: the first route with the route quote, empty while there is
 * no route or no quote.
 */
public class FareProvider {
	public Observable<Optional<PaymentInfo>> observeFares(RouteModel routeModel, boolean withRoute) {
		// Emits only after both streams have emitted once. With routes [r1, r2], a non-empty quote
		// and withRoute true, it yields PaymentInfo(r1, quote); any other case yields empty.
		return Observable.combineLatest(routeModel.routeUpdates, routeModel.quote, (routes, classes) -> routes.isEmpty() || classes.isEmpty() || !withRoute
				? Optional.<PaymentInfo>empty() : Optional.of(new PaymentInfo(routes.get(0), classes)));
	}
}
