/*
 * Callback that fills a row view from one untyped list item.
 */
package listing;

import lists.ListItem;

/** Binds one list item (its key) onto its row. */
public interface ItemBinder {
	void bind(Object item, ListItem row);
}
