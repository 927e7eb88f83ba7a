/*
 * The four outcomes of a voucher activation; only SUCCEEDED counts as success in TopUpResult.
 */
package app.api;

/** How a voucher activation (top-up) ended. */
public enum TopUpStatus {
	SUCCEEDED,
	INVALID_CODE,
	ALREADY_USED,
	FAILED
}
