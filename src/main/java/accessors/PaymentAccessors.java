/*
 * Three shared functions that take a view object, cast it to PaymentScreen and return one of its
 * parts, so a caller can pick a part without knowing the view's type.
 */
package accessors;

import java.util.function.Function;

import payment.PaymentScreen;

/** The payment method view's widgets, picked from its contract. */
public final class PaymentAccessors {
	public static final Function<Object, Object> cardsSectionAccessor = view -> ((PaymentScreen) view).getStoredCards();
	public static final Function<Object, Object> addCardAccessor = view -> ((PaymentScreen) view).getAddCardAction();
	/**
	 * Returns the screen's card stream rather than a widget; any view that is not a PaymentScreen
	 * makes the cast throw ClassCastException.
	 */
	public static final Function<Object, Object> cardSelectionAccessor = view -> ((PaymentScreen) view).cardStream();

	private PaymentAccessors() {
	}
}
