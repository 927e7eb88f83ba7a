/*
 * Immutable holder of a backend answer's untyped body, kept as given.
 */
package app.orderevents;

/** A backend answer's body. */
public class ResponseHolder {
	public final Object body;

	public ResponseHolder(Object body) {
		this.body = body;
	}
}
