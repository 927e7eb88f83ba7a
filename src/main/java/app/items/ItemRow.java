/*
 * Holds the text of one list row. The view writes the title, value and status through the setters
 * that title() and value() hand out, and toString joins them for display.
 */
package app.items;

import state.SelectionState;
import state.TextState;

import widget.StatusText;
import widget.TextValue;

/** A text row of an item list: its title and value (with a status); shown as "title  value". */
public class ItemRow implements ItemListView.Row {
	public final Object item;
	public String title;
	public String value;
	public StatusText.Status status = StatusText.Status.NORMAL;

	public ItemRow(Object item) {
		this.item = item;
	}

	@Override
	public TextValue title() {
		// Each call returns a new setter bound to this row, so text written through it lands in
		// the title field.
		return text -> title = text;
	}

	@Override
	public StatusText value() {
		return new StatusText() {
			@Override
			public void setValue(String text) {
				value = text;
			}

			@Override
			public void setStatus(StatusText.Status s) {
				status = s;
			}
		};
	}

	@Override
	public SelectionState getSelection() {
		return null;
	}

	@Override
	public TextState getFlags() {
		return null;
	}

	@Override
	public String toString() {
		// Example: title "Visa" and value "12" give "Visa  12". A null title with value "12" gives
		// "  12". A null or empty value leaves just the title, or "" when both are missing.
		String text = title == null ? "" : title;
		return value == null || value.isEmpty() ? text : text + "  " + value;
	}
}
