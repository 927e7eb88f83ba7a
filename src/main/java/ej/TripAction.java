/*
 * Names the order details actions in Kind and passes the kind, with an optional payload, to
 * OrderDetailsAction.
 */
package ej;

import app.actions.OrderDetailsAction;

/**
 * What the order details view (app.trip2.TripPresenter) reports; the ordinals are the ones
 * OrderDetailsPresenter switches on (OrderDetailsAction.Type).
 */
public class TripAction extends OrderDetailsAction {
	/**
	 * Constants go only at the end, since the ordinals are switched on.
	 */
	public enum Kind {
		EXIT,
		CANCEL_ORDER,
		DELETE_ORDER,
		REPORT_PROBLEM,
		CALL_TO_COMPANY,
		CONFIRM_DELETE,
		HANDLE_ORDER_CANCELLATION
	}

	public TripAction(Kind kind) {
		super(kind);
	}

	public TripAction(Kind kind, Object payload) {
		super(kind, payload);
	}
}
