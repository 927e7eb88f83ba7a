package common;

import java.util.HashSet;
import java.util.Set;

/**
 * Set helpers.
 */
public final class SetUtils {
	private SetUtils() {
	}

	/** A new set of the elements of set that are also in kept. */
	public static <T> Set<T> retain(Set<T> set, Set<?> kept) {
		Set<T> result = new HashSet<>(set);
		result.retainAll(kept);
		return result;
	}
}
