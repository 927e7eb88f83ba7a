/*
 * Null-tolerant collection checks, plus an order-keeping map that ListUtils delegates to.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Collection helpers. */
public final class CollectionUtils {
	private CollectionUtils() {
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static <T> List<T> orEmpty(List<T> list) {
		// Collections.emptyList is immutable, so callers must not add to the result when the input
		// was null.
		return list != null ? list : Collections.emptyList();
	}

	public static boolean matches(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/** The items mapped one by one, in order. */
	public static <T, R> List<R> map(java.util.Collection<T> items, java.util.function.Function<? super T, ? extends R> mapper) {
		// The result is always a new mutable ArrayList; a null items collection throws
		// NullPointerException.
		List<R> list = new java.util.ArrayList<>();
		for (T item : items) {
			list.add(mapper.apply(item));
		}
		return list;
	}
}
