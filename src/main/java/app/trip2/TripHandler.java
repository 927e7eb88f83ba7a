/*
 * Serves as the listener for two lists and as a click filter, switching on kind: kind 0 leaves row
 * text and change checks to the presenter's adapter, while other kinds format and compare route
 * stops themselves.
 */
package app.trip2;

import bi.Environment;

import fc.Lists;

import io.reactivex.functions.Predicate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * By kind: 0 shows the route section rows (through the presenter's adapter), 1 the stops (type,
 * address lines and time), 2 lets the cancel / report clicks through while that button is offered.
 */
public class TripHandler implements Lists.Listener, Predicate<Object> {
	public final TripPresenter presenter;
	public final int kind;

	public TripHandler(TripPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public String row(Object item) {
		if (kind == 0) {
			return presenter.adapter.text((TripAdapter.Item) item);
		}
		// Any kind but 0 reads the item as a stop, with labels taken from the environment and the
		// second argument as fallback; a pickup with line1 "Main St", line2 "Apt 4" and a time
		// gives "Pickup: Main St, Apt 4 · 14:05".
		RouteState.Stop stop = (RouteState.Stop) item;
		Environment env = (Environment) presenter.environment;
		String type = stop.type == TripContract.StopType.PICKUP ? env.getString("order_details_stop_pickup", "Pickup")
				: stop.type == TripContract.StopType.FINAL_DROPOFF ? env.getString("order_details_stop_dropoff", "Drop-off")
				: env.getString("order_details_stop_middle", "Stop");
		StringBuilder text = new StringBuilder(type).append(": ").append(stop.line1 == null ? "" : stop.line1);
		if (stop.line2 != null) {
			text.append(", ").append(stop.line2);
		}
		// A time of zero or less counts as unknown and adds no clock; the clock uses the device's
		// default locale and time zone.
		if (stop.time > 0) {
			text.append(" \u00b7 ").append(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(stop.time)));
		}
		return text.toString();
	}

	@Override
	public boolean unchanged(List<?> before, List<?> after) {
		if (kind == 0) {
			return presenter.adapter.unchanged(before, after);
		}
		// Lists of different length always count as changed; otherwise every pair must match in
		// item, content and time.
		if (before.size() != after.size()) {
			return false;
		}
		for (int i = 0; i < before.size(); i++) {
			RouteState.Stop old = (RouteState.Stop) before.get(i);
			RouteState.Stop updated = (RouteState.Stop) after.get(i);
			if (!old.isSameItem(updated) || !old.hasSameContent(updated) || old.time != updated.time) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean test(Object click) {
		// The click itself is not read; it passes whenever cancelling or reporting is allowed.
		return presenter.cancelAllowed || presenter.reportAllowed;
	}
}
