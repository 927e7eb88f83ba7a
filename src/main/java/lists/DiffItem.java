/*
 * Diff contract keyed by a value rather than by a type, unlike DiffableItem.
 */
package lists;

/**
 * An item of a list that is updated by difference: the same item (by identity) and the same
 * content decide what changed.
 */
public interface DiffItem {
	Object getValue();

	boolean isSameItem(DiffItem other);

	boolean hasSameContent(DiffItem other);
}
