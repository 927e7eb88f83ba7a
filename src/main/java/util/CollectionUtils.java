/*
 * Tells whether a collection holds something, where null counts as empty.
 */
package util;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils {
	private CollectionUtils() {
	}

	public static boolean isNotEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}
}
