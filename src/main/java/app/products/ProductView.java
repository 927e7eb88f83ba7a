package app.products;

import app.binding.ListItem;
import app.widgets.TextField;

/** The row view of a product list: a title and a subtitle. */
public interface ProductView {
	interface ItemState extends ListItem {
		TextField getTitle();

		TextField getSubtitle();
	}
}
