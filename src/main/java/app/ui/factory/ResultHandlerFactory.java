/*
 * Identity mapping for FlowInteractor results: apply returns the child object as received, so any
 * mapping happens downstream in the caller.
 */
package app.ui.factory;

import io.reactivex.functions.Function;

/**
 * Reads a finished child of a FlowInteractor call: the child itself, whose fields the caller
 * maps (kind names the call site).
 */
public final class ResultHandlerFactory implements Function<Object, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public ResultHandlerFactory(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(Object child) {
		return child;
	}
}
