/*
 * Casts the child to OrderViewModel and returns its result, or the child itself when that result
 * is null.
 */
package app.ui.factory;

import io.reactivex.functions.Function;

/** Reads the finished child: its result (an empty Optional-free null becomes the child itself). */
public final class DetailStateHandler implements Function {
	public final DetailPresenter presenter;
	public final int kind;

	public DetailStateHandler(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(Object child) {
		// A child that is no OrderViewModel fails here with ClassCastException.
		Object result = ((app.screens.OrderViewModel<?, ?, ?>) child).result;
		return result != null ? result : child;
	}
}
