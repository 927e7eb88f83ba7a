/*
 * Holds single shared exception instances. Each is built once at class loading, so its stack trace
 * points there and not to where it is used.
 */
package errors;

/**
 * Shared errors that end a request without being failures.
 */
public final class Errors {
	public static final Exception CANCELLED = new Exception("Cancelled");
	public static final Exception SKIPPED = new Exception("Skipped");
	/** The user dismissed the screen that was to give the answer. */
	public static final Exception DISMISSED = new Exception("Dismissed");

	private Errors() {
	}
}
