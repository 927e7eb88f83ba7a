/*
 * Equality where two nulls are equal and one null never equals a value.
 */
package util;

import java.util.Objects;

/** Null-safe equality. */
public final class Equality {
	public static boolean areEqual(Object a, Object b) {
		return Objects.equals(a, b);
	}

	private Equality() {
	}
}
