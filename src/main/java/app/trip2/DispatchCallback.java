/*
 * Resolves a dispatch text through the presenter's environment each time get() runs: kind 0 gives
 * the status label, and any other kind gives the order-number header.
 */
package app.trip2;

import bi.Environment;

import dj.Command;

import java.util.function.Supplier;

/** Texts of the order's dispatch, by kind: 0 the primary button (the order's status), 1 the header (the order's number). */
public class DispatchCallback implements Supplier<Object> {
	public final TripPresenter presenter;
	public final Command.Dispatch dispatch;
	public final int kind;

	public DispatchCallback(TripPresenter presenter, Command.Dispatch dispatch, int kind) {
		this.presenter = presenter;
		this.dispatch = dispatch;
		this.kind = kind;
	}

	@Override
	public Object get() {
		Environment env = (Environment) presenter.environment;
		if (kind == 0) {
			// Status ACCEPTED looks up "order_status_accepted" and falls back to "ACCEPTED"; a
			// null status gives null.
			return dispatch.status == null ? null : env.getString("order_status_" + String.valueOf(dispatch.status).toLowerCase(), String.valueOf(dispatch.status));
		}
		String number = dispatch.info == null ? null : dispatch.info.number;
		// Number "123" yields "Order 123"; no info or no number gives null.
		return number == null ? null : env.getString("order_details_order", "Order") + " " + number;
	}
}
