/*
 * Static helpers that return new lists and never change their input.
 */
package listops;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * List operations that make a new list.
 */
public final class ListOps {
	private ListOps() {
	}

	/** The elements that pass the predicate, in order (a null list gives an empty one). */
	public static <T> List<T> filtered(List<T> list, Predicate<? super T> predicate) {
		// Returns a fresh ArrayList every time, so callers may modify it; for example, [1,2,3]
		// filtered by odd gives [1,3].
		List<T> result = new ArrayList<>();
		if (list != null) {
			for (T item : list) {
				if (predicate.test(item)) {
					result.add(item);
				}
			}
		}
		return result;
	}
}
