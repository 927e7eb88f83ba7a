/*
 * containsAny stops at the first hit and returns false for an empty values array.
 */
package app.util;

import java.util.Set;

/** Set helpers. */
public final class Sets {
	private Sets() {
	}

	public static <T> boolean containsAny(Set<T> set, T[] values) {
		for (T value : values) {
			if (set.contains(value)) {
				return true;
			}
		}
		return false;
	}
}
