/*
 * One null-safe read of a list's first element, which never throws on empty input.
 */
package app.util;

import java.util.List;

/** Small list reads. */
public final class ListHelpers {
	private ListHelpers() {
	}

	/** The first item; null for an empty or null list. */
	public static <T> T first(List<T> list) {
		return list == null || list.isEmpty() ? null : list.get(0);
	}
}
