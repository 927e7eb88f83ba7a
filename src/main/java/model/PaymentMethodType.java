package model;

/**
 * The payment methods a tariff takes (the same constants as model.PaymentMethod).
 */
public enum PaymentMethodType {
	CASH,
	CREDIT_CARD,
	TERMINAL,
	WALLET;

	public PaymentMethod toPaymentMethod() {
		return PaymentMethod.valueOf(name());
	}
}
