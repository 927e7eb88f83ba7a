/*
 * A list that keeps the comparator's order on add.
 */
package display;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** A list kept in the comparator's order: add puts each item at its sorted place (after equal ones). */
public class SortedList<T> extends ArrayList<T> {
	public final Comparator<? super T> comparator;

	public SortedList(Comparator<? super T> comparator) {
		this.comparator = comparator;
	}

	@Override
	public boolean add(T item) {
		int at = Collections.binarySearch(this, item, comparator);
		if (at < 0) {
			// A missing item comes back as minus the insertion point minus one, so -3 gives index
			// 2.
			at = -at - 1;
		} else {
			// The search may land on any of the equal items, so it steps past all of them; equal
			// items therefore keep their insertion order.
			while (at < size() && comparator.compare(get(at), item) == 0) {
				at++;
			}
		}
		super.add(at, item);
		return true;
	}
}
