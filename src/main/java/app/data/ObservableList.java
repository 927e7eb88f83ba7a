/*
 * Wraps an ArrayList and publishes the list on a PublishSubject after every change; observe first
 * replays the current items, and iteration runs over a copy taken when iterator is called.
 */
package app.data;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list whose changes are reported; its iterator is a Cursor whose hasMore tells whether next()
 * has another item (read before each next()).
 */
public class ObservableList<T> implements Iterable<T> {
	public final List<T> items = new ArrayList<>();
	public final PublishSubject<List<T>> changes = PublishSubject.create();

	public void add(T item) {
		items.add(item);
		// The same live list is emitted each time, so a subscriber that keeps it sees later edits
		// too.
		changes.onNext(items);
	}

	public boolean remove(T item) {
		// Only an actual removal emits; removing an absent item changes nothing and returns false.
		boolean removed = items.remove(item);
		if (removed) {
			changes.onNext(items);
		}
		return removed;
	}

	public void set(int index, T item) {
		items.set(index, item);
		changes.onNext(items);
	}

	public int indexOf(T item) {
		return items.indexOf(item);
	}

	public int size() {
		return items.size();
	}

	public Observable<List<T>> observe() {
		return changes.startWith(items);
	}

	@Override
	public Iterator<T> iterator() {
		return new Cursor<>(new ArrayList<>(items));
	}

	public static class Cursor<T> implements Iterator<T> {
		public final List<T> snapshot;
		public int position;
		public boolean hasMore;

		public Cursor(List<T> snapshot) {
			this.snapshot = snapshot;
			// An empty copy starts with hasMore false, so a for-each loop never calls next.
			hasMore = !snapshot.isEmpty();
		}

		@Override
		public boolean hasNext() {
			return hasMore;
		}

		@Override
		public T next() {
			T item = snapshot.get(position++);
			// Example: with three items, hasMore reads true, true, false after the first, second
			// and third next.
			hasMore = position < snapshot.size();
			return item;
		}
	}
}
