/*
 * Value holding the backend's reason string, fixed at construction.
 */
package app.core;

/**
 * The backend's answer that the account was not deleted, with its reason.
 */
public class DeleteError {
	public final String reason;

	public DeleteError(String reason) {
		this.reason = reason;
	}
}
