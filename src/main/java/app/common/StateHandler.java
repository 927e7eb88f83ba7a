/*
 * A flatMap function that may start the order flow from a received point, and it always returns an
 * empty Observable, so nothing is emitted downstream.
 */
package app.common;

import app.checkout.OrderPresenter;
import app.util.FlowManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import model.Query;

/** A point to book from, while no flow runs: the booking flow starts from it (pendingOrder). */
public final class StateHandler implements Function<Object, ObservableSource<Object>> {
	public final OrderPresenter screen;
	public final FlowManager flowManager;

	public StateHandler(OrderPresenter screen, FlowManager flowManager) {
		this.screen = screen;
		this.flowManager = flowManager;
	}

	@Override
	public ObservableSource<Object> apply(Object point) {
		// Only a Query starts the flow, and only while the FlowManager reports no active flow, so
		// a point that arrives mid-flow does not start a second one; startOrderFlow receives null.
		if (point instanceof Query && !flowManager.isActive()) {
			screen.startOrderFlow(null);
		}
		return Observable.empty();
	}
}
