/*
 * The payment choices a passenger can filter by, as four constants.
 */
package app.api;

/** The ways of paying the passenger can filter by, under a second name (the filter dialog lists model.PaymentMethod). */
public enum PaymentOption {
	CASH,
	CREDIT_CARD,
	TERMINAL,
	WALLET
}
