/*
 * apply returns its input unchanged whatever the kind; the presenter and kind are stored but not
 * read here.
 */
package app.ui.factory;

import io.reactivex.functions.Function;

/**
 * Reads a finished child that completes a step of the order flow (the card list): the child
 * itself, whose result the caller maps (kind names the call site).
 */
public final class CompletionHandlerFactory implements Function<Object, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public CompletionHandlerFactory(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(Object child) {
		// No cast happens, so any object passes through, including null.
		return child;
	}
}
