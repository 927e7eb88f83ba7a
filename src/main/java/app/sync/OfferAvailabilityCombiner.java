/*
 * Acts as a two-input combine function: each call wraps availability and offers, in that order, in
 * a ValuePair inside a new PaymentTypeInfo, without inspecting either value.
 */
package app.sync;

import collections.ValuePair;

import io.reactivex.functions.BiFunction;

/**
 * Pairs the route's offer availability with the passenger's offers, for the order page.
 */
public final class OfferAvailabilityCombiner implements BiFunction<Object, Object, Object> {
	public final RouteModel routeModel;

	public OfferAvailabilityCombiner(RouteModel routeModel) {
		this.routeModel = routeModel;
	}

	@Override
	public Object apply(Object availability, Object offers) {
		return new app.viewstate.PaymentScreenState.PaymentTypeInfo(new ValuePair<>(availability, offers));
	}
}
