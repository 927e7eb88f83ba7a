/*
 * items is edited directly and changes sees nothing until publish emits a snapshot copy; new
 * subscribers get the latest published snapshot.
 */
package cache;

import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cache by key; publish hands a copy of it to the subscribers of changes. */
public class KeyedCache<K, V> {
	public final Map<K, V> items = new LinkedHashMap<>();
	public final BehaviorSubject<Map<K, V>> changes = BehaviorSubject.create();

	/**
	 * Until the first publish, subscribers receive nothing at all.
	 */
	public void publish() {
		changes.onNext(new LinkedHashMap<>(items));
	}
}
