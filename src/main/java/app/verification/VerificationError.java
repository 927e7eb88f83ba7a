/*
 * Immutable pair of a rejected field's name and the message the backend gave for it.
 */
package app.verification;

/** A field the backend rejected, with its message. */
public class VerificationError {
	public final String field;
	public final String message;

	public VerificationError(String field, String message) {
		this.field = field;
		this.message = message;
	}
}
