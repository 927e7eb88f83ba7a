/*
 * Turns list items into row text for the trip screen, taking texts and the formatter from the
 * presenter's TripBinder at each call.
 */
package app.trip;

import dj.TripEvent;

import java.util.function.Function;

/** A list row's text: kind 0 a tip option (marked when chosen), kind 1 a trip operation. */
public class ListItemBinder implements Function<Object, String> {
	public final TripPresenter presenter;
	public final int kind;

	public ListItemBinder(TripPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public String apply(Object item) {
		// Read on every call, so the presenter's binder must be a TripBinder by the time rows are
		// drawn.
		TripBinder binder = (TripBinder) presenter.binder;
		if (kind == 0) {
			TipsItemData tip = (TipsItemData) item;
			return binder.formatter.format(tip.value) + (tip.selected ? " \u2713" : "");
		}
		TripPresenter.TripItem operation = (TripPresenter.TripItem) item;
		// The key comes from the operation name: CHANGE_COUPON looks up
		// "trip_operation_change_coupon" and falls back to "Change coupon".
		String label = binder.text("trip_operation_" + operation.type.name().toLowerCase(), label(operation.type));
		String detail = operation.describe(binder.texts, binder.formatter);
		// A label L with detail D gives "L (D)".
		return detail == null ? label : label + " (" + detail + ")";
	}

	static String label(TripEvent.Operation operation) {
		switch (operation) {
			case CHANGE_COUPON:
				return "Change coupon";
			case CHANGE_PAYMENT:
				return "Change payment";
			// Every operation other than the two above falls here.
			default:
				return "Change destination";
		}
	}
}
