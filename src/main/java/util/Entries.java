/*
 * Gives a map's entries, using an immutable empty set for a null map.
 */
package util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The entries of a map, none for a null map. */
public final class Entries {
	private Entries() {
	}

	public static <K, V> Set<Map.Entry<K, V>> of(Map<K, V> map) {
		// For a non-null map this is the map's own entry set, so later changes to the map show
		// through it.
		return map == null ? Collections.emptySet() : map.entrySet();
	}
}
