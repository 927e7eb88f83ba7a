/*
 * Wraps one LookupRequest in a final field set by the constructor.
 */
package data;

/** The remote source's request for a lookup. */
public class FetchRequest {
	public final LookupRequest request;

	public FetchRequest(LookupRequest request) {
		this.request = request;
	}
}
