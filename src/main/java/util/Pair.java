/*
 * Immutable two-value holder with value equality.
 */
package util;

import java.util.Objects;

/**
 * Two values held together; equal when both values are equal.
 */
public class Pair<A, B> {
	public final A first;
	public final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public static <A, B> Pair<A, B> create(A first, B second) {
		return new Pair<>(first, second);
	}

	@Override
	public boolean equals(Object o) {
		// Any util.Pair subclass counts, so a util.Tuple equals a Pair with equal values. Nulls
		// match nulls.
		return o instanceof Pair && Objects.equals(first, ((Pair<?, ?>) o).first) && Objects.equals(second, ((Pair<?, ?>) o).second);
	}

	@Override
	public int hashCode() {
		// Agrees with equals. For Pair(1, 2) this gives 1 * 31 + 2 = 33.
		return Objects.hashCode(first) * 31 + Objects.hashCode(second);
	}

	@Override
	public String toString() {
		// Pair(1, 2) prints as Pair{1 2}.
		return "Pair{" + first + " " + second + "}";
	}
}
