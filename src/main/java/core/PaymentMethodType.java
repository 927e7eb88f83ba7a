/*
 * Three constants; their order fixes each one's ordinal() and values() position.
 */
package core;

/** How an order is paid, under a second name (callers use model.PaymentMethod). */
public enum PaymentMethodType {
	CASH,
	CREDIT_CARD,
	WALLET
}
