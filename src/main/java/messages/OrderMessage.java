/*
 * Pairs one of the Type commands with a payload object and passes both to ViewCommand's
 * constructor. FutureOrder is one such payload.
 */
package messages;

import ui.ViewCommand;

/**
 * What the home screen hands to its view: a Type and its payload.
 */
public class OrderMessage extends ViewCommand {
	public enum Type {
		REQUEST_LOCATION_SERVICES,
		SET_ONLY_PREORDERS,
		ENABLE_DELIVERY_ORDERS,
		NOTIFY_FUTURE_ORDER_CREATED,
		SHOW_RECENT_PLACES,
		SHOW_WALLET_BALANCE,
		SHOW_WALLET_TOP_UP,
		SHOW_WALLET_DEBT,
		OPEN_EXTERNAL_BROWSER,
		SHOW_PROGRESS,
		SHOW_DEMO_VIEW,
		SHOW_LOCATION_POLICY_NOTIFICATION,
		NOTIFY_PROFILE_RESTRICTED,
		SHOW_ADD_CARD_MESSAGE,
		SHOW_ACTIVE_ORDERS
	}

	/** A preorder's date and time as the notice shows them. */
	public static class FutureOrder {
		public final String date;
		public final String time;

		public FutureOrder(String date, String time) {
			this.date = date;
			this.time = time;
		}

		@Override
		public String toString() {
			// Joins date and time with one space; a null part prints as "null" through string
			// concatenation.
			return date + " " + time;
		}
	}

	public OrderMessage(Type type, Object payload) {
		super(type, payload);
	}
}
