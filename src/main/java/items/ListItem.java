/*
 * Row contract that a list diff uses to pair up rows and spot changed contents.
 */
package items;

/** A row of a list: its type and how the list tells rows and their contents apart. */
public interface ListItem {
	Object type();

	boolean isSameItem(ListItem item);

	boolean hasSameContents(ListItem item);
}
