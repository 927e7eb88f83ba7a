/*
 * Implements every order-details callback in one class, choosing its behaviour by kind so each
 * call site uses only the interface it needs. apply serves row titles and values, test serves the
 * row comparisons, get serves button labels, and run serves the removal sheet's buttons.
 */
package app.trip2;

import bi.Environment;

import ej.TripAction;

import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Supplier;

import util.Tuple;

/**
 * The order details view's callbacks, by kind: 0 a route row's title, 1 its value, 2 same row,
 * 3 same content (TripAdapter); 4 the delete button's text, 5 the cancel / report button's text;
 * 6 the removal sheet closed, 7 removal confirmed, 8 removal cancelled.
 */
@SuppressWarnings("rawtypes")
public class TripCallback implements Function<Object, Object>, BiPredicate<Object, Object>, Supplier<Object>, Runnable {
	public final TripPresenter presenter;
	public final int kind;

	public TripCallback(TripPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	private String text(String key, String fallback) {
		return ((Environment) presenter.environment).getString(key, fallback);
	}

	@Override
	public Object apply(Object row) {
		TripAdapter.Item item = (TripAdapter.Item) row;
		// Kind 0 gives a row's title; price legs (kind 5) get null, so TripAdapter shows only
		// their value.
		if (kind == 0) {
			switch (item.kind) {
				case 1:
					return text("order_details_origin", "From");
				case 2:
					return text("order_details_destination", "To");
				case 3:
					return text("order_details_fare", "Fare");
				case 4:
					return text("order_details_tip", "Tip estimate");
				default:
					return null;
			}
		}
		// Payload ("10.00", 0.15) gives "10.00 (15%)"; a null rate leaves the first part alone.
		if (item.payload instanceof Tuple) {
			Tuple tuple = (Tuple) item.payload;
			Double rate = (Double) tuple.second;
			return tuple.first + (rate == null ? "" : " (" + Math.round(rate * 100) + "%)");
		}
		return String.valueOf(item.payload);
	}

	@Override
	public boolean test(Object a, Object b) {
		TripAdapter.Item before = (TripAdapter.Item) a;
		TripAdapter.Item after = (TripAdapter.Item) b;
		// Kind 2 matches rows by their kind; any other kind compares the payloads' string forms.
		return kind == 2 ? before.kind == after.kind : Objects.equals(String.valueOf(before.payload), String.valueOf(after.payload));
	}

	@Override
	public Object get() {
		if (kind == 4) {
			return text("order_details_delete", "Delete order");
		}
		// Offers cancellation only while the presenter allows it, and reporting a problem
		// otherwise.
		return presenter.cancelAllowed ? text("order_details_cancel_order", "Cancel order") : text("order_details_report_problem", "Report a problem");
	}

	@Override
	public void run() {
		TripView view = (TripView) presenter.view;
		// Kind 7 confirms the delete through the dialog host; every other kind simply dismisses
		// the sheet.
		if (kind == 7) {
			view.dialogs.emit(new TripAction(TripAction.Kind.CONFIRM_DELETE));
		} else {
			view.dialogs.dismiss();
		}
	}
}
