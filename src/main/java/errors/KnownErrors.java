/*
 * Aliases the shared Errors instances and adds one Error, so flows can test a failure with ==
 * against these constants.
 */
package errors;

/** Errors the flows compare by identity. */
public final class KnownErrors {
	/** The passenger is in no region the service covers. */
	public static final Error NO_REGION = new Error("No region");

	/** The errors that end a request without being failures (a request cancelled or skipped). */
	public static final Throwable PRIMARY = Errors.CANCELLED;
	/**
	 * Same instance as Errors.SKIPPED, so an identity check matches under either name.
	 */
	public static final Throwable SECONDARY = Errors.SKIPPED;
	/** A request the user cancelled: ended without a failure to log. */
	public static final Throwable SILENT = PRIMARY;

	private KnownErrors() {
	}
}
