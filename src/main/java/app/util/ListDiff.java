/*
 * Builds a merged snapshot at construction, so later changes to either input are not seen.
 */
package app.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Two lists merged: the items of the first, then the items of the second that the first does not
 * hold.
 */
public class ListDiff<T> extends AbstractList<T> {
	public final List<T> items = new ArrayList<>();

	public ListDiff(List<? extends T> first, List<? extends T> second) {
		items.addAll(first);
		for (T item : second) {
			// Only first is checked, so repeats within second survive: [a] and [b, b, a] give [a,
			// b, b].
			if (!first.contains(item)) {
				items.add(item);
			}
		}
	}

	@Override
	public T get(int index) {
		return items.get(index);
	}

	@Override
	public int size() {
		return items.size();
	}
}
