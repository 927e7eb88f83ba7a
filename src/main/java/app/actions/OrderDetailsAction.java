/*
 * Wraps one report of the order details view as a UiEvent keyed by any enum, so both Type and the
 * view's own kind constants can be sent.
 */
package app.actions;

import events.UiEvent;

/**
 * What the order details view reports. OrderDetailsPresenter switches on the ordinal of the type:
 * 0 close, 1 cancel the order, 2 ask to confirm removal, 3 report a problem, 4 copy the code,
 * 5 delete, 6 release and close. The view's ej.TripAction.Kind lists the same order.
 */
public class OrderDetailsAction extends UiEvent<Enum<?>> {
	public enum Type {
		CLOSE,
		CANCEL_ORDER,
		REMOVE_ORDER,
		REPORT_PROBLEM,
		COPY_CODE,
		DELETE_ORDER,
		RELEASE
	}

	public OrderDetailsAction(Enum<?> type) {
		// For reports that carry nothing; the payload is null.
		this(type, null);
	}

	public OrderDetailsAction(Enum<?> type, Object payload) {
		super(type, payload);
	}
}
