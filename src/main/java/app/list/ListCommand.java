/*
 * Carries a full replacement of a list screen's rows and selected ids. ListView copies both into
 * its model and treats a null selection as empty.
 */
package app.list;

import java.util.List;

/** Shows the rows of a list screen (items) and which of them are selected (ids; null: none). */
public class ListCommand {
	public final List<?> items;
	public final List<?> selected;

	public ListCommand(List<?> items, List<?> selected) {
		this.items = items;
		this.selected = selected;
	}
}
