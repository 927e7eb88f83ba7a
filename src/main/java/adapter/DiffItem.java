/*
 * Two comparisons separate identity from content, so a row can be the same item and still need
 * redrawing.
 */
package adapter;

/** A row of a sectioned list: its row type and how it compares with the row it may replace. */
public interface DiffItem {
	Object getViewType();

	boolean isSameItem(DiffItem other);

	boolean isSameContent(DiffItem other);
}
