/*
 * Stores one page's list as is; callers must check items for null before use.
 */
package remote;

import java.util.List;

/**
 * A page of records; items is null when the page had none.
 */
public class RecordPage {
	public final List<Record> items;

	public RecordPage(List<Record> items) {
		this.items = items;
	}
}
