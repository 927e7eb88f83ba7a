package app.api;

/** The ways of paying the passenger can filter by (the filter dialog lists them in this order). */
public enum PaymentOption {
	CASH,
	CREDIT_CARD,
	TERMINAL,
	WALLET
}
