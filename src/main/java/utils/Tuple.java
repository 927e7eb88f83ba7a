/*
 * Immutable two-value holder. It has no equals override, so two tuples are equal only when they
 * are the same object.
 */
package utils;

/** Two values. */
public class Tuple<A, B> {
	public final A first;
	public final B second;

	public Tuple(A first, B second) {
		this.first = first;
		this.second = second;
	}
}
