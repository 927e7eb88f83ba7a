/*
 * Returns the text of the stop at the page's index. It returns null when the page, its list or the
 * stop is missing, or when the index is out of range.
 */
package gj;

import dj.TripEvent;

import java.util.function.Supplier;

/** The transfer page's text: the address of the stop being driven to. */
public class PageTextSource implements Supplier<String> {
	public final BasePresenter presenter;
	public final TripEvent.TransferPage page;

	public PageTextSource(BasePresenter presenter, TripEvent.TransferPage page) {
		this.presenter = presenter;
		this.page = page;
	}

	@Override
	public String get() {
		if (page == null || page.items == null || page.index < 0 || page.index >= page.items.size()) {
			return null;
		}
		Object stop = page.items.get(page.index);
		return stop == null ? null : stop.toString();
	}
}
