/*
 * List helpers that give null back for null input.
 */
package utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * List helpers.
 */
public final class ListUtils {
	private ListUtils() {
	}

	/** A new list of each element mapped, in order; null gives null. */
	public static <A, B> List<B> map(List<A> list, Function<? super A, ? extends B> mapper) {
		// Null input gives null, unlike util.Collections2.map, which throws.
		if (list == null)
			return null;
		List<B> result = new ArrayList<>(list.size());
		for (A item : list)
			result.add(mapper.apply(item));
		return result;
	}

	public static <T> List<T> toList(Collection<T> items) {
		// Returns a new ArrayList, so later changes to the source do not show in it.
		return items == null ? null : new ArrayList<>(items);
	}
}
