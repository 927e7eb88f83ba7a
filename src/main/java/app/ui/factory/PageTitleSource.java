/*
 * Produces the stop counter for a transfer page from the item list and a zero-based page index,
 * reading the format string from the app context.
 */
package app.ui.factory;

import bi.AppContext;

import ce.Message;

import java.util.List;
import java.util.function.Supplier;

/** The transfer page's title: which stop of how many (none outside the stops). */
public class PageTitleSource implements Supplier<String> {
	public final gj.BasePresenter presenter;
	public final List<Message> items;
	public final int page;

	public PageTitleSource(gj.BasePresenter presenter, List<Message> items, int page) {
		this.presenter = presenter;
		this.items = items;
		this.page = page;
	}

	@Override
	public String get() {
		// A null list, or an index outside 0..size-1, gives no title instead of an out-of-range
		// count.
		if (items == null || page < 0 || page >= items.size()) {
			return null;
		}
		String format = ((AppContext) presenter.context).getString("trip_transfer_page", "Stop %1$d of %2$d");
		// The index is shown one-based: page 0 of three items gives Stop 1 of 3 with the default
		// format.
		return String.format(format, page + 1, items.size());
	}
}
