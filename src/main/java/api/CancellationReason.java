/*
 * Adds no fields; it only gives the backend's reasons their own type over CancelReason.
 */
package api;

import app.domain.CancelReason;

/** A cancel reason as the backend lists it (id 0 with empty text is the custom reason). */
public class CancellationReason extends CancelReason {
	public CancellationReason(int id, String text) {
		super(id, text);
	}
}
