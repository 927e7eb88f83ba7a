/*
 * Null-tolerant list helpers: null counts as empty everywhere. groups accepts a mixed list of
 * section shapes and turns each one into a Group.
 */
package util;

import java.util.Collection;
import java.util.List;

/**
 * Null-tolerant list helpers.
 */
public final class Lists {
	private Lists() {
	}

	/** The first element, or null for a null or empty list. */
	public static <T> T first(List<T> list) {
		// Null for an empty list, so a null element at index 0 looks the same as no element.
		return isEmpty(list) ? null : list.get(0);
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isNullOrEmpty(Collection<?> collection) {
		return isEmpty(collection);
	}

	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}

	/** The list, or an empty one for null. */
	public static <T> List<T> orEmpty(List<T> list) {
		// The empty list is immutable, so callers may iterate it but must not add to it.
		return list != null ? list : java.util.Collections.emptyList();
	}

	/**
	 * The sections of a sectioned list: each element is a Group, or a pair (util.Pair, utils.Tuple)
	 * of a header and its rows.
	 */
	public static List<Group> groups(List<?> sections) {
		List<Group> groups = new java.util.ArrayList<>();
		// orEmpty makes a null input give an empty list. Elements of any other type are skipped
		// without error.
		for (Object section : orEmpty(sections)) {
			if (section instanceof Group) {
				groups.add((Group) section);
			} else if (section instanceof Pair) {
				groups.add(new Group<>(((Pair<?, ?>) section).first, (List<?>) ((Pair<?, ?>) section).second));
			} else if (section instanceof utils.Tuple) {
				groups.add(new Group<>(((utils.Tuple<?, ?>) section).first, (List<?>) ((utils.Tuple<?, ?>) section).second));
			}
		}
		return groups;
	}
}
