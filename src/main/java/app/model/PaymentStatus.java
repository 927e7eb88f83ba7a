/*
 * Three payment states: still processing, rejected, or failed.
 */
package app.model;

/** Where an order's payment stands (domain.PaymentErrorEvent.status). */
public enum PaymentStatus {
	PROCESSING,
	REJECTED,
	FAILED
}
