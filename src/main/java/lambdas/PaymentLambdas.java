/*
 * Static functions for the payment method screen. One reads the done action from a PaymentScreen.
 * The other turns each method option into its presenter row and keeps the option's selected flag.
 */
package lambdas;

import java.util.function.Function;

import model.PaymentMethod;

import payment.PaymentPresenter;
import payment.PaymentScreen;
import payment.PaymentType;

import view.PaymentMethodsView;

/** The payment method view's accessors and row mapping. */
public final class PaymentLambdas {
	public static final Function<Object, Object> doneSectionAccessor = view -> ((PaymentScreen) view).getDoneAction();

	/**
	 * An option of the payment method screen as a row: a card option without an offer is the
	 * "add card" row; a card option whose offer has no stored card adds a card when tapped.
	 */
	public static final Function<PaymentMethodsView.Option, PaymentPresenter.PaymentItem> toPaymentItem = option -> {
		PaymentMethod method = option.method;
		// Switching on a null method throws NullPointerException.
		switch (method) {
			case CREDIT_CARD:
				// For CREDIT_CARD, a null offer gives the CREDIT_CARD_EMPTY row; otherwise the
				// card row also carries the offer and the disabled flag.
				return option.offer == null ? new PaymentPresenter.PaymentItem(PaymentType.CREDIT_CARD_EMPTY, option.selected)
						: new PaymentPresenter.CreditCardPaymentItem(option.offer, option.disabled, option.selected);
			case WALLET:
				return new PaymentPresenter.PaymentItem(PaymentType.WALLET, option.selected);
			case TERMINAL:
				return new PaymentPresenter.PaymentItem(PaymentType.TERMINAL, option.selected);
			// Any method value without its own case becomes a CASH row.
			default:
				return new PaymentPresenter.PaymentItem(PaymentType.CASH, option.selected);
		}
	};

	private PaymentLambdas() {
	}
}
