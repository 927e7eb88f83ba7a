/*
 * Immutable holder of one untyped state object, as it was when taken.
 */
package app.model;

/** A stored state as it was taken. */
public class Snapshot {
	public final Object state;

	public Snapshot(Object state) {
		this.state = state;
	}
}
