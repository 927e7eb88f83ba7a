/*
 * Adds sorted insertion and simple queries on top of app.data.ObservableList's items, and
 * publishes the whole list on changes after each insert.
 */
package app.collection;

/**
 * An ordered app.data.ObservableList: insert puts an item at its place by the config's order, or
 * replaces the equal item already there.
 */
public class ObservableList<T> extends app.data.ObservableList<T> {
	public final ListConfig config;

	public ObservableList(ListConfig config) {
		this.config = config;
	}

	public void insert(T item) {
		int index = items.indexOf(item);
		if (index >= 0) {
			items.remove(index);
		}
		int at = 0;
		// The scan stops at the first item that sorts after the new one, so a new item lands after
		// existing ties: in ascending order, times 5,7,7,9 plus a new 7 put the new item at index
		// 3.
		while (at < items.size() && config.comparator().compare(items.get(at), item) <= 0) {
			at++;
		}
		items.add(at, item);
		changes.onNext(items);
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public boolean contains(T item) {
		return items.contains(item);
	}

	public T get(int index) {
		return items.get(index);
	}
}
