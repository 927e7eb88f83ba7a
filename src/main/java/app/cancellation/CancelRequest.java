/*
 * Adds the fee confirmation flag and the fee to the reason request; confirmed starts false and fee
 * starts null.
 */
package app.cancellation;

import app.domain.CancelReason;
import app.requests.ReasonRequest;

import model.Money;

/** The cancellation being asked for: the reason, the comment, whether the fee was confirmed, and the fee the backend asks. */
public class CancelRequest extends ReasonRequest {
	public boolean confirmed;
	public Money fee;

	public CancelRequest(CancelReason reason) {
		super(reason);
	}
}
