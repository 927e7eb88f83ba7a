/*
 * Backed by a copy-on-write list, so each Cursor walks the items as they were when it was made and
 * later changes don't reach it. hasMore is worked out after each next, so hasNext only reads a
 * field.
 */
package collections;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list read while it changes: a cursor walks a snapshot and tells by hasMore whether an item is
 * left.
 */
public class LiveList<T> implements Iterable<T> {
	public final List<T> items = new CopyOnWriteArrayList<>();

	@Override
	public Iterator<T> iterator() {
		return new Cursor();
	}

	public class Cursor implements Iterator<T> {
		public final Iterator<T> snapshot = items.iterator();
		public boolean hasMore = snapshot.hasNext();

		@Override
		public boolean hasNext() {
			return hasMore;
		}

		@Override
		public T next() {
			T item = snapshot.next();
			hasMore = snapshot.hasNext();
			return item;
		}
	}
}
