/*
 * Carries only the lookup key, held final and set once by the constructor.
 */
package data;

/** Asks the remote source for a collection by its key. */
public class LookupRequest {
	public final String key;

	public LookupRequest(String key) {
		this.key = key;
	}
}
