/*
 * Compares two lists item by item with a comparator that returns an Integer.
 */
package fe;

import java.util.List;
import java.util.function.BiFunction;

/** List helpers. */
public final class ListEquality {
	/** Whether two lists have the same size and each pair of items compares as 0. */
	public static boolean equal(List a, List b, BiFunction comparator) {
		if (a == null || b == null) {
			// Two nulls count as equal; one null counts as unequal.
			return a == b;
		}
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			// Zero means the pair is equal. For example, [1,2] against [1,3] fails at the second
			// pair.
			if (((Integer) comparator.apply(a.get(i), b.get(i))) != 0) {
				return false;
			}
		}
		return true;
	}
}
