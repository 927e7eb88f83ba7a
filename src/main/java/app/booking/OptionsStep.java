/*
 * Opens the options page with the itinerary stack; the page hands that same argument back as its
 * result once the order can go on.
 */
package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * The order options: the service class, extras and the quote for the route.
 */
public class OptionsStep extends BookingStep {

	public OptionsStep(FlowOwner owner, OrderPresenter screen) {
		super(owner, screen);
	}

	@Override
	public Maybe<Object> run() {
		return open(screen.itineraryStack);
	}
}
