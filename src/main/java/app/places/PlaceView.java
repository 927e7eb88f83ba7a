package app.places;

import app.binding.ListItem;
import app.widgets.TextField;

/** The row view of a place list; favourites are shown in the success style. */
public interface PlaceView {
	enum Kind {
		FAVORITE,
		RECENT
	}

	interface ItemState extends ListItem {
		TextField getTitleField();
	}
}
