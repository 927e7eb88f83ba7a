/*
 * Wraps a WalletFunction built from the same presenter and kind, and returns its result cast to a
 * MaybeSource.
 */
package app.checkout;

import io.reactivex.functions.Function;

/** The voucher screen's steps under the name the screen uses (WalletFunction's kinds). */
public final class CouponActivationMapper implements Function<Object, io.reactivex.MaybeSource<Object>> {
	public final WalletFunction function;

	public CouponActivationMapper(CouponActivationPresenter presenter, int kind) {
		this.function = new WalletFunction(presenter, kind);
	}

	@Override
	@SuppressWarnings("unchecked")
	public io.reactivex.MaybeSource<Object> apply(Object value) {
		// A result that is not a MaybeSource makes this cast throw ClassCastException when apply
		// runs, not when the mapper is built.
		return (io.reactivex.MaybeSource<Object>) function.apply(value);
	}
}
