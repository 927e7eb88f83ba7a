/*
 * Lets a list pair old and new rows by identity with isSameItem, then redraw only the pairs whose
 * hasSameContent is false.
 */
package sd;

/** A list row that tells whether another row stands for the same item and whether its content is the same. */
public interface DiffItem {
	Object getType();

	boolean isSameItem(DiffItem item);

	boolean hasSameContent(DiffItem item);
}
