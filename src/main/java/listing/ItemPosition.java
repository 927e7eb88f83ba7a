/*
 * Immutable section-and-index pair; ListFunction always builds it with section 0.
 */
package listing;

/** The place of a row in a sectioned list: its section and its index in that section. */
public final class ItemPosition {
	public final int section;
	public final int index;

	public ItemPosition(int section, int index) {
		this.section = section;
		this.index = index;
	}
}
