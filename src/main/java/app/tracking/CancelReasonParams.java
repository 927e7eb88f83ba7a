/*
 * Carries a cancel reason and an optional comment for an analytics event.
 */
package app.tracking;

import app.domain.CancelReason;

/** The parameters of the "order cancelled while waiting" event. */
public class CancelReasonParams {
	public final CancelReason reason;
	public final String comment;

	public CancelReasonParams(CancelReason reason, String comment) {
		this.reason = reason;
		this.comment = comment;
	}

	@Override
	public String toString() {
		// A null reason prints "reason=null", and the comment part appears only when present:
		// "reason=<text>, comment=<comment>".
		return "reason=" + (reason == null ? null : reason.text) + (comment == null ? "" : ", comment=" + comment);
	}
}
