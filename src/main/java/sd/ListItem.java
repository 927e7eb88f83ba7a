/*
 * Row comparison for list diffing; getPayload gives the partial-change data for a row whose
 * contents differ.
 */
package sd;

/**
 * A row of a list: whether two rows stand for the same item, whether their contents match, and
 * the payload of a partial change.
 */
public interface ListItem {

	boolean isSameItem(ListItem other);

	boolean isContentSame(ListItem other);

	Object getPayload();
}
