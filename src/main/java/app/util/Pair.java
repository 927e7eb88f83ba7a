/*
 * Adds no behaviour; the constructor passes both values to util.Pair unchanged.
 */
package app.util;

/** A pair (util.Pair) under the name the trip screens use. */
public class Pair<A, B> extends util.Pair<A, B> {
	public Pair(A first, B second) {
		super(first, second);
	}
}
