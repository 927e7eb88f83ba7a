/*
 * Set helpers that leave their arguments unchanged.
 */
package common;

import java.util.HashSet;
import java.util.Set;

/**
 * Set helpers.
 */
public final class SetUtils {
	private SetUtils() {
	}

	/** Whether set holds elements that are not in kept (as Set.retainAll on a copy: true when it would change). */
	public static <T> boolean retain(Set<T> set, Set<?> kept) {
		// Works on a copy of set, so the caller's set is not modified; only the boolean result
		// survives.
		return new HashSet<>(set).retainAll(kept);
	}
}
