/*
 * Keeps entries in insertion order next to a replaying stream of value collections; nothing here
 * links the two, so callers emit after changing entries.
 */
package cache;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Entries by key; updates carries the values after each change. */
public class MapCache<K, V> {
	public final Map<K, V> entries = new LinkedHashMap<>();
	public final BehaviorSubject<Collection<V>> updates = BehaviorSubject.create();
}
