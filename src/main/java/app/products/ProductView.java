/*
 * Declares the row item state a product list binds, which exposes its title and subtitle
 * components.
 */
package app.products;

import lists.ListItem;
import components.TextComponent;

/** The row view of a product list: a title and a subtitle. */
public interface ProductView {
	interface ItemState extends ListItem {
		TextComponent getTitle();

		TextComponent getSubtitle();
	}
}
