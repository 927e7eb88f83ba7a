/*
 * Wraps one order-page Type, with an optional payload, in a UiAction. Only the index-based types
 * need a payload, so the others can use the one-argument constructor. Because the presenter
 * dispatches by ordinal, a new constant belongs at the end of Type, and moving an existing one
 * changes how it is handled.
 */
package actions;

import ui.UiAction;

/**
 * The order options page's actions to its screen (app.checkout.OrderFlowPresenter switches on
 * the Type ordinals, so the order matters).
 */
public class OrderAction extends UiAction<OrderAction.Type> {
	public OrderAction(Type type) {
		super(type);
	}

	public OrderAction(Type type, Object payload) {
		super(type, payload);
	}

	/**
	 * BACK has ordinal 0 and EDIT_DETAILS has ordinal 11; these are the numbers the presenter
	 * matches.
	 */
	public enum Type {
		/** Close the page. */
		BACK,
		/** Add a stop (the waypoint page in add mode). */
		ADD_STOP,
		/** Edit the pickup. */
		EDIT_PICKUP,
		/** Edit the destination, or the stops list when there are stops. */
		EDIT_DESTINATION,
		/** Select the service class at the payload's index. */
		SELECT_SERVICE_CLASS,
		/** Tap on the service class at the payload's index (a re-tap opens its details). */
		SERVICE_CLASS_CLICKED,
		/** Choose the payment method. */
		CHOOSE_PAYMENT_METHOD,
		/** Choose the order's extra options. */
		CHOOSE_EXTRAS,
		/** Confirm the order. */
		CONFIRM,
		/** Add a card, then check the payment methods again. */
		ADD_CARD,
		/** Go on without a card. */
		PROCEED,
		/** Open the details form (the pickup's carrier name and the order's reference). */
		EDIT_DETAILS
	}
}
