/*
 * NOT_FOUND is a single exception created when the class loads, so every use shares one instance
 * and one stack trace.
 */
package lookup;

/**
 * Looks up addresses; NOT_FOUND is the error of a lookup that found nothing.
 */
public final class AddressLookup {
	public static final Throwable NOT_FOUND = new Exception("Address has not been found.");

	private AddressLookup() {
	}
}
