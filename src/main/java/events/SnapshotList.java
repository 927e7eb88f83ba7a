/*
 * Holds profile snapshots in a mutable list and hands out a Cursor that walks them by index.
 */
package events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The profile snapshots a screen was opened with. Its iterator is a Cursor whose hasMore tells
 * whether next() gives another one.
 */
public class SnapshotList implements Iterable<Object> {
	public final List<Object> items = new ArrayList<>();

	@Override
	public Iterator<Object> iterator() {
		return new Cursor(items);
	}

	public static class Cursor implements Iterator<Object> {
		public final List<Object> items;
		public int index;
		public boolean hasMore;

		public Cursor(List<Object> items) {
			this.items = items;
			// Computed once here. If the list is empty now, items added later are never reached by
			// this cursor.
			hasMore = !items.isEmpty();
		}

		@Override
		public boolean hasNext() {
			return hasMore;
		}

		@Override
		public Object next() {
			Object item = items.get(index++);
			// Example: with two items, the first next() leaves hasMore true and the second sets it
			// false.
			hasMore = index < items.size();
			return item;
		}
	}
}
