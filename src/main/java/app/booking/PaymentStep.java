/*
 * Payment step of the booking flow: running it passes the screen's itinerary stack to the
 * inherited open and returns that Maybe unchanged.
 */
package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * The payment method for the order.
 */
public class PaymentStep extends BookingStep {

	public PaymentStep(FlowOwner owner, OrderPresenter screen) {
		super(owner, screen);
	}

	@Override
	public Maybe<Object> run() {
		return open(screen.itineraryStack);
	}
}
