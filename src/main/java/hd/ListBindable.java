/*
 * Two calls: set the items shown, and redraw them.
 */
package hd;

/**
 * A list view that shows the given items and can redraw them.
 */
public interface ListBindable<T> {

	void setItems(T items);

	void refresh();
}
