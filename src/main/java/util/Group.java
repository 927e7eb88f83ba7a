/*
 * One list section: a header and its rows, both fixed after construction.
 */
package util;

import java.util.List;

/** One section of a list: its header and its rows. */
public final class Group<H, T> {
	public final H header;
	public final List<T> children;
	/** The rows under the name some presenters read. */
	public final List<T> items;

	public Group(H header, List<T> children) {
		this.header = header;
		this.children = children;
		// Both fields point to the same list object, so a change made through one shows in the
		// other.
		this.items = children;
	}
}
