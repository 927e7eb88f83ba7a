/*
 * Single-constant function that reads the load state of an ItemListView; any other view fails the
 * cast.
 */
package icons;

import app.items.ItemListView;

import java.util.function.Function;

/** Picks the icon label of a list view. */
public enum IconBinding implements Function {
	ICON;

	@Override
	public Object apply(Object view) {
		return ((ItemListView) view).getLoadState();
	}
}
