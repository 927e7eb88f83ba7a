/*
 * Checks membership, where a null collection contains nothing.
 */
package util;

import java.util.Collection;

/** Null-safe collection checks. */
public final class CollectionHelper {
	private CollectionHelper() {
	}

	public static boolean contains(Collection<?> items, Object item) {
		return items != null && items.contains(item);
	}
}
