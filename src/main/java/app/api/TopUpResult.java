/*
 * Records an activation's outcome in two ways. The record status is SUCCEEDED only for SUCCEEDED,
 * and FAILED for INVALID_CODE, ALREADY_USED and FAILED, while status keeps the exact reason.
 */
package app.api;

import app.model.TopUpDetails;

/** The backend's answer to a voucher activation: its status and what was topped up (as a record, SUCCEEDED or FAILED). */
public class TopUpResult extends remote.Record {
	public final TopUpStatus status;
	public final TopUpDetails details;

	public TopUpResult(TopUpStatus status, TopUpDetails details) {
		super(status == TopUpStatus.SUCCEEDED ? remote.RecordStatus.SUCCEEDED : remote.RecordStatus.FAILED);
		this.status = status;
		this.details = details;
	}
}
