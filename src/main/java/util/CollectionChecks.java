/*
 * Tells whether a collection is empty, where null also counts as empty.
 */
package util;

import java.util.Collection;

public final class CollectionChecks {
	private CollectionChecks() {
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}
}
