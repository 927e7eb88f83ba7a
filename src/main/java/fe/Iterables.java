/*
 * Returns the iterable itself, or an immutable empty list when given null.
 */
package fe;

import java.util.Collections;

/** Helpers for iterables that may be null. */
public final class Iterables {
	private Iterables() {
	}

	public static <T> Iterable<T> orEmpty(Iterable<T> items) {
		return items == null ? Collections.emptyList() : items;
	}
}
