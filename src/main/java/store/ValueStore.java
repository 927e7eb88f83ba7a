/*
 * Wraps one source object, set once at construction and readable by anyone.
 */
package store;

/** Holds the source a checkout reads its values from (a timer, the orders). */
public class ValueStore {
	public final Object source;

	public ValueStore(Object source) {
		this.source = source;
	}
}
