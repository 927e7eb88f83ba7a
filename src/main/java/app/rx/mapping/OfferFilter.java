/*
 * An Rx flatMap function that turns each incoming point into a one-item Observable pairing the
 * screen's deliveryProviders with that point.
 */
package app.rx.mapping;

import app.checkout.OrderPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import util.Pair;

/**
 * A point to book from while the customer is known: the delivery providers for it (their list
 * and the point), for the delivery order.
 */
public final class OfferFilter implements Function<Object, ObservableSource<Object>> {
	public final OrderPresenter screen;

	public OfferFilter(OrderPresenter screen) {
		this.screen = screen;
	}

	@Override
	public ObservableSource<Object> apply(Object point) {
		// deliveryProviders is read each time apply runs, so a point is paired with the list the
		// presenter holds at that moment, not the list it held at construction.
		return Observable.just(new Pair<>(screen.deliveryProviders, point));
	}
}
