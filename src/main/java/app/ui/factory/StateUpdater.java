/*
 * The same identity mapping as StateReducer, but the owner is typed Object, so any presenter can
 * be passed, not only a DetailPresenter.
 */
package app.ui.factory;

import io.reactivex.functions.Function;

/** Reads a finished child of a DetailPresenter call: the child itself, whose fields the caller maps. */
public final class StateUpdater implements Function {
	public final Object presenter;
	public final int kind;

	public StateUpdater(Object presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(Object child) {
		return child;
	}
}
