/*
 * Each constant names one trip widget on a PaymentView, and apply fetches it from the view passed
 * in.
 */
package tripui;

import app.payment2.PaymentView;

import java.util.function.Function;

/**
 * The payment view's trip widgets (details button and text, card brand), picked from the view contract.
 */
public enum TripViewRefs implements Function<Object, Object> {
	detailsButton,
	detailsText,
	cardBrand;

	@Override
	public Object apply(Object view) {
		// Any object other than a PaymentView throws ClassCastException.
		PaymentView v = (PaymentView) view;
		switch (this) {
			case detailsButton:
				return v.getTripDetailsButton();
			case detailsText:
				return v.getTripDetailsText();
			// cardBrand is covered only by default, so a new constant without its own case would
			// return the card brand.
			default:
				return v.getCardBrand();
		}
	}
}
