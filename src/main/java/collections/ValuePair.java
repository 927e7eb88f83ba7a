/*
 * Immutable pair; both values are fixed at construction and may be null.
 */
package collections;

/**
 * Two values held together.
 */
public class ValuePair<A, B> {
	public final A first;
	public final B second;

	public ValuePair(A first, B second) {
		this.first = first;
		this.second = second;
	}
}
