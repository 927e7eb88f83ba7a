/*
 * Diff contract keyed by a row type, with the same shape as listing.DiffItem but as a separate
 * type.
 */
package lists;

/**
 * A row of a list updated by difference: its type, whether it is the same item and whether its
 * content is the same.
 */
public interface DiffableItem {
	Object getType();

	boolean isSameItem(DiffableItem other);

	boolean hasSameContent(DiffableItem other);
}
