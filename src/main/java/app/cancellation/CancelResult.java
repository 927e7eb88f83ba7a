/*
 * A marker type whose FAILED constant is the CancellationStatus value for a failed cancel.
 */
package app.cancellation;

import cancellation.CancellationStatus;

/** The result of a cancel request (a cancellation.CancellationStatus). */
public interface CancelResult {
	CancelResult FAILED = CancellationStatus.FAILED;
}
