/*
 * Immutable coordinates of a click. Section and index are zero-based, because SectionList counts
 * both from 0.
 */
package adapter;

/** A click on an item row: its section, its index in the section and what the row's listener gave. */
public final class RowClick {
	public final int section;
	public final int index;
	public final Object value;

	public RowClick(int section, int index, Object value) {
		this.section = section;
		this.index = index;
		this.value = value;
	}
}
