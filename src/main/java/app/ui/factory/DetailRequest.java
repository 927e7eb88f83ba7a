package app.ui.factory;

import java.util.function.Supplier;

/** Builds the screen of the given kind that the DetailPresenter has registered (3: the delete-account check). */
public final class DetailRequest implements Supplier {
	public final DetailPresenter presenter;
	public final int kind;

	public DetailRequest(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object get() {
		Supplier<?> builder = presenter.builders.get(kind);
		return builder != null ? builder.get() : null;
	}
}
