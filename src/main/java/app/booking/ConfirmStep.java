/*
 * A step that passes the screen's itinerary stack as the argument of its screen.
 */
package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * The summary the user confirms.
 */
public class ConfirmStep extends BookingStep {

	public ConfirmStep(FlowOwner owner, OrderPresenter screen) {
		super(owner, screen);
	}

	@Override
	public Maybe<Object> run() {
		// If no factory is registered for ConfirmStep, open emits the stack at once, or TRUE when
		// the stack is null.
		return open(screen.itineraryStack);
	}
}
