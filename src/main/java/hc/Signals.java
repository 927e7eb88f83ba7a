/*
 * An immutable pair of a row view and its payload.
 */
package hc;

/** A list row's view and the payload its changes carry. */
public class Signals<V, P> {
	public final V view;
	public final P payload;

	public Signals(V view, P payload) {
		this.view = view;
		this.payload = payload;
	}
}
