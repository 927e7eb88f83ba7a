/*
 * Single-constant function that reads the header state of an ItemListView; other views fail the
 * cast.
 */
package labels;

import app.items.ItemListView;

import java.util.function.Function;

/** Picks the subtitle label of a list view. */
public enum SubtitleBinding implements Function {
	SUBTITLE;

	@Override
	public Object apply(Object view) {
		return ((ItemListView) view).getHeaderState();
	}
}
