/*
 * Holds the payment method screen's view contract as nested types: the command keys sent to the
 * view and the row model for each payment option. The outer class is never instantiated.
 */
package view;

import model.PaymentMethod;

import orders.OrderEvent;

/** What the payment method screen shows: its properties and the option rows. */
public final class PaymentMethodsView {
	private PaymentMethodsView() {
	}

	/** The screen's commands to its view: the payload is a Boolean, or the options list. */
	public enum Property {
		ALLOW_ADD_CARD,
		SHOW_PAYMENTS,
		/** Shows (true) or hides the confirmation of a stored card. */
		SHOW_PROGRESS
	}

	/** One row: the method, whether it is selected, the card offer it stands for, and disabled. */
	public static class Option {
		public final PaymentMethod method;
		public final boolean selected;
		/**
		 * The offer is kept apart from the method, and the constructor checks nothing, so any mix
		 * of selected and disabled can be built.
		 */
		public final OrderEvent offer;
		public final boolean disabled;

		public Option(PaymentMethod method, boolean selected, OrderEvent offer, boolean disabled) {
			this.method = method;
			this.selected = selected;
			this.offer = offer;
			this.disabled = disabled;
		}
	}
}
