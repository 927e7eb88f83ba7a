/*
 * Fills one item row's contract with an item's data; SectionList calls it once per row.
 */
package adapter;

import lists.ListItem;

/** Shows an item on its row. */
public interface ItemBinder {
	void bindItem(Object item, ListItem row);
}
