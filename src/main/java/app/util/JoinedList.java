/*
 * A read-only view over two lists: no items are copied, so later changes to either list show
 * through.
 */
package app.util;

import java.util.AbstractList;
import java.util.List;

/** Two lists read as one: first's items, then second's. */
public class JoinedList<T> extends AbstractList<T> {
	public final List<T> first;
	public final List<T> second;

	public JoinedList(List<T> first, List<T> second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public T get(int index) {
		// With a first list of size 2, index 3 reads second.get(1).
		return index < first.size() ? first.get(index) : second.get(index - first.size());
	}

	@Override
	public int size() {
		return first.size() + second.size();
	}
}
