/*
 * orEmpty swaps null for an immutable empty list, so callers can loop over it without a null check
 * but cannot add to it; notEmpty treats null as empty.
 */
package collections;

import java.util.Collection;
import java.util.Collections;

/**
 * Null-safe collection reads.
 */
public final class NullSafe {
	private NullSafe() {
	}

	public static <T> Collection<T> orEmpty(Collection<T> collection) {
		return collection != null ? collection : Collections.emptyList();
	}

	public static boolean notEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}
}
