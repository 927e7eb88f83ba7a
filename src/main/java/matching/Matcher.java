/*
 * Each item is tested through String.valueOf, so a null item is tested as the text "null". A new
 * list is returned and the input is not changed.
 */
package matching;

import common.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the items whose text matches a filter.
 */
public final class Matcher {
	private Matcher() {
	}

	/** The items whose text contains the filter's text, in order; a null list gives null. */
	public static <T> List<T> match(List<T> items, Filter filter) {
		if (items == null)
			return null;
		List<T> result = new ArrayList<>();
		for (T item : items) {
			if (filter.matches(String.valueOf(item)))
				result.add(item);
		}
		return result;
	}
}
