/*
 * Equality where two nulls are equal and one null never equals a value.
 */
package util;

import java.util.Objects;

/** Null-safe comparisons of row contents. */
public final class Comparisons {
	private Comparisons() {
	}

	public static boolean equal(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
