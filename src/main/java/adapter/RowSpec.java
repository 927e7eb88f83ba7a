/*
 * SectionList builds RowViews from these two classes; without a RowSpec accessor it draws no rows.
 */
package adapter;

import lists.ListItem;

/** What a list field's accessor may also tell: the view contracts of its header rows and item rows. */
public interface RowSpec {
	Class<? extends HeaderRow> headerContract();

	Class<? extends ListItem> itemContract();
}
