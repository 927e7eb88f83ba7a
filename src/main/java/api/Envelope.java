/*
 * Holds an answer's payload untyped; callers cast it to what they expect.
 */
package api;

/**
 * An answer of the backend wrapped around its payload.
 */
public class Envelope {
	public final Object payload;

	public Envelope(Object payload) {
		this.payload = payload;
	}
}
