/*
 * Read-only access to the rows: valid positions run from 0 to getCount() minus one.
 */
package sd;

/**
 * The rows a list shows, by position.
 */
public interface ItemListModel<T> {

	int getCount();

	T getItem(int position);
}
