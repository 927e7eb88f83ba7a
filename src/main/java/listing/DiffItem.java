/*
 * Row contract that a list diff queries to pair old and new rows and spot changes.
 */
package listing;

/** A list row that a diff can match: its view type, whether it is the same row, and whether it shows the same. */
public interface DiffItem {
	Object getType();

	boolean isSameItem(DiffItem other);

	boolean hasSameContent(DiffItem other);
}
