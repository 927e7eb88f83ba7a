/*
 * Mirrors PaymentMethod constant by constant so a value can be converted across.
 */
package model;

/**
 * The payment methods under a second name (the same constants as model.PaymentMethod, which the callers use).
 */
public enum PaymentMethodType {
	CASH,
	CREDIT_CARD,
	TERMINAL,
	WALLET;

	public PaymentMethod toPaymentMethod() {
		// Converts by constant name, so both enums must keep the same names or valueOf throws
		// IllegalArgumentException.
		return PaymentMethod.valueOf(name());
	}
}
