/*
 * Wraps a BehaviorSubject: set pushes a list to subscribers, and get returns the latest list, or
 * null before any set.
 */
package state;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

/** A list value that reports each new list on updates (the payment methods of the chosen class). */
public class DiffCallback<T> {
	public final BehaviorSubject<List<T>> updates = BehaviorSubject.create();

	public void set(List<T> list) {
		updates.onNext(list);
	}

	public List<T> get() {
		return updates.getValue();
	}
}
