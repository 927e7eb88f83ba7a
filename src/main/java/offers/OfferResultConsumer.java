/*
 * Closes the presenter when the voucher screen's result is anything but Boolean.TRUE.
 */
package offers;

import app.checkout.OfferPresenter;

import io.reactivex.functions.Consumer;

/** The voucher screen opened from the top-up closed: unless it was dismissed, the wallet was topped up and the top-up screen closes. */
public final class OfferResultConsumer implements Consumer<Object> {
	public final OfferPresenter presenter;

	public OfferResultConsumer(OfferPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object dismissed) {
		// Only Boolean.TRUE counts as dismissed; false, null or any other object closes the
		// screen.
		if (!Boolean.TRUE.equals(dismissed)) {
			presenter.close();
		}
	}
}
