package app.api;

import app.model.TopUpDetails;

/** The backend's answer to a voucher activation: its status and what was topped up. */
public class TopUpResult {
	public final TopUpStatus status;
	public final TopUpDetails details;

	public TopUpResult(TopUpStatus status, TopUpDetails details) {
		this.status = status;
		this.details = details;
	}
}
