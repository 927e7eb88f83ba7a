/*
 * Resolves a request kind to a child screen on each get(). Kind 17 is built directly as a
 * CouponPresenter on the presenter's context. Any other kind goes to the builder registered in
 * presenter.builders, or gives null when none is registered.
 */
package app.ui.factory;

import java.util.function.Supplier;

/** Builds the child screen of a DetailPresenter call by kind: 17 the coupon screen, others a registered builder. */
public final class RequestBuilder implements Supplier {
	public final DetailPresenter presenter;
	public final int kind;

	public RequestBuilder(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object get() {
		if (kind == 17) {
			return new app.checkout.CouponPresenter(presenter.context);
		}
		Supplier<?> builder = presenter.builders.get(kind);
		return builder != null ? builder.get() : null;
	}
}
