package core;

/** How an order is paid. */
public enum PaymentMethodType {
	CASH,
	CREDIT_CARD,
	WALLET
}
