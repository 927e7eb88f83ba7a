package protocol;

import model.FeeInfo;

/**
 * The backend's answer to a payment status poll.
 */
public class PollPaymentStatusResponse {
	public final boolean completed;
	public final boolean feeRequired;
	public final FeeInfo feeInfo;

	public PollPaymentStatusResponse(boolean completed, boolean feeRequired, FeeInfo feeInfo) {
		this.completed = completed;
		this.feeRequired = feeRequired;
		this.feeInfo = feeInfo;
	}
}
