/*
 * Rx Function with the same effect as ChildScreenMapper: apply passes the screen through unchanged
 * as an Object, and the stored presenter and kind play no part in the result.
 */
package app.detail;

import app.ui.factory.DetailPresenter;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

/**
 * Hands the finished child screen itself to the parent that opened it with requestCache.request
 * (the parent's mapper reads the field it needs). The kind names the caller's request.
 */
public final class SaveItem implements Function<OrderViewModel, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public SaveItem(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(OrderViewModel screen) {
		return screen;
	}
}
