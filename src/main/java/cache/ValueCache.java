/*
 * A de-duplicated, insertion-ordered set whose changes stay unseen until publish emits a copy;
 * late subscribers get the latest copy, and adding a value already present changes nothing.
 */
package cache;

import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashSet;
import java.util.Set;

/** A cached set of values; publish hands a copy of it to the subscribers of changes. */
public class ValueCache<T> {
	public final Set<T> items = new LinkedHashSet<>();
	public final BehaviorSubject<Set<T>> changes = BehaviorSubject.create();

	public void publish() {
		changes.onNext(new LinkedHashSet<>(items));
	}
}
