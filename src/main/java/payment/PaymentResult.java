/*
 * A payment attempt ends succeeded, waiting for a fee confirmation, or failed.
 */
package payment;

/**
 * What a payment attempt came to.
 */
public enum PaymentResult {
	SUCCESS,
	CONFIRM_FEE_REQUIRED,
	FAILED
}
