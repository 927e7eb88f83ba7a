/*
 * Bundles the messages the payment screen sends its view: a Kind with a payload, plus the payload
 * shapes for the card button, errors and direct payment. Kind and CardAction implement the small
 * Type and PayState interfaces so the view can switch on ordinal() alone. Reordering either enum
 * therefore changes what the view does.
 */
package app.actions;

import events.UiEvent;

import model.Money;

/**
 * What the post-trip payment screen (app.checkout.CardPaymentPresenter) tells its view. The view
 * (app.payment2.PaymentPresenter) switches on the Kind ordinals, so the order is fixed.
 */
public class PaymentViewAction extends UiEvent<PaymentViewAction.Kind> implements state.StateUpdate {
	public PaymentViewAction(Kind type) {
		super(type);
	}

	public PaymentViewAction(Kind type, Object payload) {
		super(type, payload);
	}

	/** The kind as the view reads it (its ordinal). */
	public interface Type {
		/**
		 * Asks only for ordinal(), which every enum already has, so Kind and CardAction meet it
		 * without extra code.
		 */
		int ordinal();
	}

	/** The card button's state as the view reads it (its ordinal). */
	public interface PayState {
		int ordinal();
	}

	/** A payment error as the view shows it: the amount due and the status code. */
	public static class PaymentErrorInfo {
		/**
		 * The amount still owed when the payment failed.
		 */
		public final Money dueAmount;
		public final int status;

		public PaymentErrorInfo(Money dueAmount, int status) {
			this.dueAmount = dueAmount;
			this.status = status;
		}
	}

	/** The direct-payment block as the view shows it: prompt, cash (primary), terminal (secondary), card section. */
	public static class DirectPaymentBlock {
		public final boolean visible;
		public final boolean hasPrimary;
		public final boolean hasSecondary;
		public final boolean extraVisible;

		public DirectPaymentBlock(boolean visible, boolean hasPrimary, boolean hasSecondary, boolean extraVisible) {
			this.visible = visible;
			this.hasPrimary = hasPrimary;
			this.hasSecondary = hasSecondary;
			this.extraVisible = extraVisible;
		}
	}

	public enum Kind implements Type {
		/** The cost to pay (Money). */
		SHOW_COST,
		SHOW_SOS_BUTTON,
		/** The card to pay with (a saved card, or null). */
		SET_PAYMENT_CARD,
		SHOW_PAY_WITH_CARD_ACTION,
		/** What the card button does (CardAction). */
		SET_PAY_WITH_CARD_ACTION,
		SHOW_PAYMENT_PROCESSING,
		/** A payment error (ErrorInfo). */
		SHOW_PAYMENT_ERROR,
		SHOW_DIRECT_PAYMENT_INFO,
		SHOW_CARD_CVV_INPUT
	}

	/**
	 * In the order of the pay button's texts (app.payment2.PaymentDetailSupplier kinds 1..3), each naming what its
	 * click does (CardPaymentPresenter PAY_BY_CARD): pay by card; add a card, then pay; payment failed, choose another card.
	 */
	public enum CardAction implements PayState {
		PAY,
		ADD_CARD,
		SELECT_ANOTHER_CARD
	}

	/** A payment error: the amount still due and its code (4 rejected, 1 other, 2 failed request). */
	public static class ErrorInfo extends PaymentErrorInfo {
		public ErrorInfo(Money dueAmount, int status) {
			// Only gives the base class another name; dueAmount and status are stored by
			// PaymentErrorInfo.
			super(dueAmount, status);
		}
	}

	/** The payment methods the driver takes directly; promptAction shows the prompt to pay so. */
	public static class DirectPaymentInfo extends DirectPaymentBlock {
		public final boolean promptAction;
		public final boolean cash;
		public final boolean terminal;
		public final boolean card;

		public DirectPaymentInfo(boolean promptAction, boolean cash, boolean terminal, boolean card) {
			// The four flags reach the base block in the same order: promptAction becomes visible,
			// cash becomes hasPrimary, terminal becomes hasSecondary and card becomes
			// extraVisible. So new DirectPaymentInfo(true, true, false, false) shows the prompt
			// with only the cash line.
			super(promptAction, cash, terminal, card);
			this.promptAction = promptAction;
			this.cash = cash;
			this.terminal = terminal;
			this.card = card;
		}
	}
}
