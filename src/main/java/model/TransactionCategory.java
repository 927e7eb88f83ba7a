/*
 * Lists the categories that WalletTransaction.of assigns: top-up, cancel fee, wallet authorization
 * or order payment.
 */
package model;

/** What a wallet transaction was for. */
public enum TransactionCategory {
	ORDER_PAYMENT,
	ORDER_AUTHORIZATION_WALLET,
	ORDER_CANCEL_FEE,
	TOP_UP
}
