package services;

import app.sync.RouteModel;

import io.reactivex.Observable;

import java.util.Optional;

import paymentinfo.PaymentInfo;

/**
 * The fare of the order being booked: the route quote's first route, empty while there is none.
 */
public class FareProvider {
	public Observable<Optional<PaymentInfo>> observeFares(RouteModel routeModel, boolean withRoute) {
		return routeModel.routeUpdates.map(routes -> routes.isEmpty() || !withRoute
				? Optional.<PaymentInfo>empty() : Optional.of(new PaymentInfo(routes.get(0))));
	}
}
