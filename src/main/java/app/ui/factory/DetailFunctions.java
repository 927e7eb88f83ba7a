/*
 * apply is an identity function: the child comes back unchanged, and the stored presenter and kind
 * play no part in it.
 */
package app.ui.factory;

import io.reactivex.functions.Function;

/**
 * Reads a finished child of a DetailPresenter call: the child itself, whose fields the caller maps
 * (23: the address screen, whose currentLocation is the place picked).
 */
public final class DetailFunctions implements Function<Object, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public DetailFunctions(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(Object child) {
		// Null passes through as null.
		return child;
	}
}
