/*
 * Each constant pulls one widget out of a PaymentView when applied to it.
 */
package paymentui;

import app.payment2.PaymentView;

import java.util.function.Function;

/**
 * The payment view's own widgets, picked from the view contract. pinInput maps the CVV dialog's
 * input to its result (the text typed).
 */
public enum PaymentViewRefs implements Function<Object, Object> {
	amountButton,
	sosButton,
	cardSection,
	cardNumberText,
	pinInput;

	@Override
	public Object apply(Object view) {
		// A non-PaymentView gives null, except for pinInput, which hands the object back unchanged
		// as the dialog's result.
		if (!(view instanceof PaymentView)) {
			return this == pinInput ? view : null;
		}
		PaymentView v = (PaymentView) view;
		switch (this) {
			case amountButton:
				return v.getAmountButton();
			case sosButton:
				return v.getSosButton();
			case cardSection:
				return v.getCardSection();
			case cardNumberText:
				return v.getCardNumberText();
			// pinInput applied to a PaymentView falls through to here and gives null.
			default:
				return null;
		}
	}
}
