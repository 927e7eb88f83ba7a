/*
 * Extracts a finished screen's result field for the opener's stream.
 */
package app.ui.factory;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * Reads what a finished child screen leaves (its result, empty when it set none), for the parent
 * that opened it with requestCache.request. The kind names the caller's request.
 */
public final class ResultHandlers implements Function<OrderViewModel, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public ResultHandlers(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(OrderViewModel screen) {
		// Wrapping in Optional turns a missing result into Optional.empty, because RxJava 2
		// rejects a null returned from a mapping function.
		return Optional.ofNullable(screen.result);
	}
}
