/*
 * General list helpers. They copy before working, so caller lists are never reordered or changed.
 * None accepts a null collection except equalSorted, which treats two nulls as equal. map and
 * filter come in raw and generic forms; with a List argument the generic map is chosen, and with
 * any other Collection the raw one.
 */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Collection helpers.
 */
public final class Collections2 {
	private Collections2() {
	}

	/**
	 * True when both lists are null, or hold the same elements once each is sorted by the comparison
	 * (a BiFunction giving an Integer, as a Comparator would).
	 */
	public static <T> boolean equalSorted(List<T> a, List<T> b, BiFunction comparison) {
		// Two nulls count as equal; one null and one list do not, even if the list is empty.
		if (a == null || b == null)
			return a == b;
		// Different sizes cannot match, so this check skips the sorting.
		if (a.size() != b.size())
			return false;
		// Sorts copies so the callers' lists keep their order. For example, [3, 1] and [1, 3]
		// under an Integer comparison both become [1, 3].
		List<T> sortedA = new ArrayList<>(a);
		List<T> sortedB = new ArrayList<>(b);
		sortedA.sort((x, y) -> (Integer) comparison.apply(x, y));
		sortedB.sort((x, y) -> (Integer) comparison.apply(x, y));
		for (int i = 0; i < sortedA.size(); i++) {
			// Elements are compared by the same comparison rather than equals, so items the
			// comparison calls equal count as the same.
			if ((Integer) comparison.apply(sortedA.get(i), sortedB.get(i)) != 0)
				return false;
		}
		return true;
	}

	/** The items in iteration order, in a new ArrayList. */
	public static <T> List<T> toList(java.util.Collection<T> items) {
		// A null collection throws NullPointerException.
		return new ArrayList<>(items);
	}

	/** Each item mapped, in a new ArrayList. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static List map(java.util.Collection items, java.util.function.Function function) {
		// Sized to the input up front; a null collection throws NullPointerException.
		List result = new ArrayList<>(items.size());
		for (Object item : items) {
			result.add(function.apply(item));
		}
		return result;
	}

	/** The items mapped one by one, in order, into a new list. */
	public static <T, R> List<R> map(List<T> items, java.util.function.Function<? super T, ? extends R> mapper) {
		// The result has the same length and order as the input.
		List<R> result = new ArrayList<>(items.size());
		for (T item : items) {
			result.add(mapper.apply(item));
		}
		return result;
	}

	/** The items the predicate keeps, in order, in a new ArrayList. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static List filter(java.util.Collection items, java.util.function.Predicate predicate) {
		// The predicate sees each item once, in iteration order.
		List result = new ArrayList<>();
		for (Object item : items) {
			if (predicate.test(item)) {
				result.add(item);
			}
		}
		return result;
	}
}
