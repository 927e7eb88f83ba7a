/*
 * Returns a new ArrayList with one result per element, in input order; a null list gives an empty
 * list and the function is never called.
 */
package collections;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Maps each element of a list (a null list gives an empty one).
 */
public final class ListMapping {
	private ListMapping() {
	}

	public static <T, R> List<R> map(List<T> list, Function<? super T, ? extends R> function) {
		List<R> result = new ArrayList<>();
		if (list != null) {
			for (T item : list) {
				result.add(function.apply(item));
			}
		}
		return result;
	}
}
