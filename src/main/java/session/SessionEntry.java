/*
 * An immutable wrapper for the id, which is fixed at construction.
 */
package session;

/** An entry a PaymentStore keeps, under its string id. */
public class SessionEntry {
	public final String id;

	public SessionEntry(String id) {
		this.id = id;
	}
}
