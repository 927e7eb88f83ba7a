/*
 * Payment methods a row can represent; PaymentMapper maps each one to a PaymentAction.
 */
package payment;

public enum PaymentType {
	CREDIT_CARD,
	CREDIT_CARD_EMPTY,
	WALLET,
	TERMINAL,
	CASH;

}
