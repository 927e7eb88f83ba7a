/*
 * Pair variant with its own toString. Equality and hashing come from util.Pair.
 */
package util;

/**
 * An immutable pair of values.
 */
public class Tuple<A, B> extends Pair<A, B> {
	/**
	 * These fields hide Pair's first and second, but both sets get the same values, so reads
	 * through either type agree.
	 */
	public final A first;
	public final B second;

	public Tuple(A first, B second) {
		super(first, second);
		this.first = first;
		this.second = second;
	}

	@Override
	public String toString() {
		return "(" + first + ", " + second + ")";
	}
}
