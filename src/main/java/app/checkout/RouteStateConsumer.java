/*
 * Refreshes the stops list on any emitted change by calling presenter.updateStops. The kind is
 * stored but never read, so every kind and every change value act alike.
 */
package app.checkout;

import io.reactivex.functions.Consumer;

/**
 * Keeps the stops screen's list up to date: kind 0 on a change of the route's points (renders the
 * list again), kind 1 on a change of one point, such as its address line found (redraws the rows).
 */
public final class RouteStateConsumer implements Consumer<Object> {
	public final StopsPresenter presenter;
	public final int kind;

	public RouteStateConsumer(StopsPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public void accept(Object change) {
		presenter.updateStops();
	}
}
