package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * Sends the order to the backend; once it is created the home screen tracks it and the points are cleared.
 */
public class SubmitStep extends BookingStep {

	public SubmitStep(FlowOwner owner, OrderPresenter screen) {
		super(owner, screen);
	}

	@Override
	public Maybe<Object> run() {
		return open(screen.itineraryStack).doOnSuccess(order -> {
			if (order instanceof wallet.WalletEvent) {
				((app.state.AppState) screen.getState()).addOrder((wallet.WalletEvent) order);
			}
		});
	}
}
