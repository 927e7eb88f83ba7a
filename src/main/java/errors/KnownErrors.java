package errors;

/** Errors the flows compare by identity. */
public final class KnownErrors {
	/** The passenger is in no region the service covers. */
	public static final Error NO_REGION = new Error("No region");

	private KnownErrors() {
	}
}
