/*
 * The base of a booking step: it knows its owner and its screen, gets its flow from
 * BookingFlow.prepare, and opens its registered screen by its own runtime class.
 */
package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * One step of a booking flow. run() emits when the user goes on and completes empty when the user
 * goes back.
 */
public abstract class BookingStep {
	public final FlowOwner owner;
	public final OrderPresenter screen;
	public BookingFlow flow;

	public BookingStep(FlowOwner owner, OrderPresenter screen) {
		this.owner = owner;
		this.screen = screen;
	}

	public abstract Maybe<Object> run();

	/** Opens the screen registered for this step and waits for it; without one the step passes. */
	public Maybe<Object> open(Object argument) {
		// getClass() is the key, so each subclass needs its own registration; a subclass of a
		// registered step does not inherit it.
		return BookingScreens.open(getClass(), screen, argument);
	}
}
