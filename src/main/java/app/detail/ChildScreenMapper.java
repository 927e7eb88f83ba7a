/*
 * apply returns the given screen unchanged as an Object, so the child's own fields stay readable
 * by whoever takes the result; presenter and kind are fixed at construction and apply reads
 * neither.
 */
package app.detail;

import app.screens.OrderViewModel;
import app.ui.factory.DetailPresenter;

import io.reactivex.functions.Function;

/**
 * Hands the finished child screen itself to the parent that opened it with requestCache.request
 * (the parent's mapper reads what it needs). The kind names the caller's request.
 */
public final class ChildScreenMapper implements Function<OrderViewModel, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public ChildScreenMapper(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(OrderViewModel screen) {
		return screen;
	}
}
