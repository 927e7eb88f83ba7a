/*
 * apply prefers the screen's result and falls back to the screen when that result is null; the
 * kind does not change this.
 */
package app.ui.factory;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

/**
 * Reads a finished details screen for the parent that opened it: its result, or the screen itself
 * when it set none. The kind names the caller (13 the trip list, 26 the rating screen).
 */
public final class DetailResultHandler implements Function<OrderViewModel, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public DetailResultHandler(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(OrderViewModel screen) {
		// Callers therefore get either a result object or the screen, and must check which type
		// they received.
		return screen.result != null ? screen.result : screen;
	}
}
