/*
 * Keeps values in a LinkedHashMap keyed by the given function and republishes a snapshot list
 * after every change. put, remove and clear are lazy Completables that run through change(), which
 * holds the store's lock for both the edit and the publish. find reads under the same lock.
 */
package app.sync2;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * A local mirror kept in memory: values by their key in the order first kept; observe() gives the
 * current values and each change.
 */
public class LocalStore<K, V> {
	public final Function<V, K> key;
	public final Map<K, V> values = new LinkedHashMap<>();
	/**
	 * Starts with an empty list, so observers that subscribe before any change get [] at once.
	 */
	public final BehaviorSubject<Collection<V>> current = BehaviorSubject.createDefault(new ArrayList<>());

	public LocalStore(Function<V, K> key) {
		this.key = key;
	}

	public Completable put(V value) {
		// Nothing happens until the Completable is subscribed. A value whose key is already held
		// replaces the old one in its first position: put a(k1), b(k2), then a2(k1) gives [a2, b].
		return Completable.fromAction(() -> change(() -> values.put(key.apply(value), value)));
	}

	public Completable remove(V value) {
		// Removal goes by the value's key, not by equality of values. An absent key still
		// publishes an unchanged snapshot.
		return Completable.fromAction(() -> change(() -> values.remove(key.apply(value))));
	}

	public Completable clear() {
		return Completable.fromAction(() -> change(values::clear));
	}

	public Maybe<V> find(K id) {
		// Deferred, so the map is read when subscribed, not when find is called.
		return Maybe.defer(() -> {
			V value;
			synchronized (this) {
				value = values.get(id);
			}
			return value != null ? Maybe.just(value) : Maybe.empty();
		});
	}

	public Observable<Collection<V>> observe() {
		return current;
	}

	public synchronized void change(Runnable change) {
		change.run();
		// A fresh list each time, so observers never hold a view of the live map.
		current.onNext(new ArrayList<>(values.values()));
	}
}
