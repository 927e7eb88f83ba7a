/*
 * Stores the given list as is, with no copy and no replacement of null.
 */
package remote;

import java.util.List;

/**
 * A group of records; items is null when the group is empty on the wire.
 */
public class RecordGroup {
	public final List<Record> items;

	public RecordGroup(List<Record> items) {
		this.items = items;
	}
}
