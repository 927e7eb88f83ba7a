/*
 * List helpers that compare lists, map them and reorder them in place.
 */
package app.util;

import java.util.List;
import java.util.Objects;

/** List helpers. */
public final class Collections2 {
	private Collections2() {
	}

	/** The same items in the same order (both null counts as the same). */
	public static boolean sameItems(List<?> a, List<?> b) {
		if (a == null || b == null) {
			// Null equals only null: (null, null) is true, and (null, []) is false.
			return a == b;
		}
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			if (!Objects.equals(a.get(i), b.get(i))) {
				return false;
			}
		}
		return true;
	}

	/** Each item mapped, in order. */
	public static <T, R> List<R> map(List<T> items, java.util.function.Function<? super T, ? extends R> mapper) {
		// The result is presized to the input, so a null list fails at items.size().
		List<R> result = new java.util.ArrayList<>(items.size());
		for (T item : items) {
			result.add(mapper.apply(item));
		}
		return result;
	}

	/** Takes the item at from out and puts it in at to (the items between shift by one). */
	public static <T> void move(List<T> items, int from, int to) {
		// The target index counts after the removal: moving 0 to 2 in [a, b, c, d] gives [b, c, a,
		// d]. Indexes outside the list throw IndexOutOfBoundsException.
		items.add(to, items.remove(from));
	}
}
