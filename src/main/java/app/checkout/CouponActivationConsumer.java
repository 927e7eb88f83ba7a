/*
 * Wraps a WalletConsumer built from the same presenter and kind, and forwards each value to it
 * unchanged.
 */
package app.checkout;

import io.reactivex.functions.Consumer;

/** The voucher screen's callbacks under the name the screen uses (WalletConsumer's kinds). */
public final class CouponActivationConsumer implements Consumer<Object> {
	public final WalletConsumer consumer;

	public CouponActivationConsumer(CouponActivationPresenter presenter, int kind) {
		// The consumer is built once here, so every value this instance receives goes to the same
		// WalletConsumer.
		this.consumer = new WalletConsumer(presenter, kind);
	}

	@Override
	public void accept(Object value) {
		consumer.accept(value);
	}
}
