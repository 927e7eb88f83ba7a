/*
 * Edits to items stay unseen until publish; each publish emits a copy, so later edits don't alter
 * what subscribers hold, and late subscribers get the last copy.
 */
package cache;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** A cached list; publish hands a copy of it to the subscribers of changes. */
public class ListCache<T> {
	public final List<T> items = new ArrayList<>();
	public final BehaviorSubject<List<T>> changes = BehaviorSubject.create();

	public void publish() {
		changes.onNext(new ArrayList<>(items));
	}
}
