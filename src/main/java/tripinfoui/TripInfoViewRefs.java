/*
 * Each constant picks one trip info widget from a PaymentView. Code holds a constant as a Function
 * and applies it to the view to get that widget.
 */
package tripinfoui;

import app.payment2.PaymentView;

import java.util.function.Function;

/**
 * The payment view's trip info widgets (info and tip texts, choose-card and pay buttons).
 */
public enum TripInfoViewRefs implements Function<Object, Object> {
	infoText,
	chooseCardButton,
	tipText,
	payButton;

	@Override
	public Object apply(Object view) {
		// Any object other than a PaymentView throws ClassCastException here.
		PaymentView v = (PaymentView) view;
		switch (this) {
			case infoText:
				return v.getTripInfoText();
			case chooseCardButton:
				return v.getChooseCardButton();
			case tipText:
				return v.getTipText();
			// payButton is reached only through default, so a newly added constant would also
			// return the pay button until it gets its own case.
			default:
				return v.getPayButton();
		}
	}
}
