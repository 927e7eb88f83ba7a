/*
 * Declares what a saved-places row binder works with: the row kind, an item state exposing a title
 * field, and a title field whose text and style can be set.
 */
package app.places;

import lists.ListItem;
import app.widgets.TextField;
import binding.Widget;

/** The row view of a place list; favourites are shown in the success style. */
public interface PlaceView {
	enum Kind {
		FAVORITE,
		RECENT
	}

	interface ItemState extends ListItem {
		TitleField getTitleField();
	}

	/** A row title whose text and style the binder sets. */
	interface TitleField extends Widget.Text {
		void setValue(String value);

		void setStyle(TextField.Style style);
	}
}
