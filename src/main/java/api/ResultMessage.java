/*
 * Holds one untyped payload, which the receiver casts.
 */
package api;

/** A result a finished screen or request hands back: its payload (null when none). */
public class ResultMessage {
	public final Object payload;

	public ResultMessage(Object payload) {
		this.payload = payload;
	}
}
