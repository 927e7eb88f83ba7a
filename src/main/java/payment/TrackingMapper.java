/*
 * Maps each click on the order details button to a cancel or report-problem trip action, and
 * decides which one at click time.
 */
package payment;

import app.trip2.TripPresenter;

import ej.TripAction;

import io.reactivex.functions.Function;

/** The order details' cancel / report button: cancels while the order may be cancelled, else reports a problem. */
public class TrackingMapper implements Function<Object, TripAction> {
	public final TripPresenter presenter;

	public TrackingMapper(TripPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public TripAction apply(Object click) {
		// cancelAllowed is read on every click, so the action follows the presenter's current
		// state; the click object itself is ignored.
		return new TripAction(presenter.cancelAllowed ? TripAction.Kind.CANCEL_ORDER : TripAction.Kind.REPORT_PROBLEM);
	}
}
