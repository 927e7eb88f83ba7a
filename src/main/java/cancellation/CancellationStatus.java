/*
 * The enum constants are the CancelResult values a cancel request can end with.
 */
package cancellation;

import app.cancellation.CancelResult;

/** How a cancel request ended. */
public enum CancellationStatus implements CancelResult {
	CANCELLED,
	FAILED,
	CONFIRM_FEE_REQUIRED
}
