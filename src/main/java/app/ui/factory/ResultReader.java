/*
 * Forwards every screen to one ResultAdapter built per reader with the same presenter and kind, so
 * kind 28 is translated there and other kinds pass through.
 */
package app.ui.factory;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

/** Reads a finished child screen: the screen itself (the caller's mapper reads its result field). */
public final class ResultReader implements Function<OrderViewModel, Object> {
	public final ResultAdapter adapter;

	public ResultReader(DetailPresenter presenter, int kind) {
		this.adapter = new ResultAdapter(presenter, kind);
	}

	@Override
	public Object apply(OrderViewModel screen) {
		return adapter.apply(screen);
	}
}
