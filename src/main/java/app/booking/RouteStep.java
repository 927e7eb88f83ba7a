/*
 * Route step of the booking flow: it either passes the itinerary stack straight through or hands
 * it to the inherited open, deciding by a one-shot skip flag and what the stack holds.
 */
package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * The route: pickup and destination (and stops) on the route screen. Passes when the points are set and the flow may skip it (skipWhenSet), on its first run only: back from the next step comes here.
 */
public class RouteStep extends BookingStep {
	public boolean skipWhenSet;

	public RouteStep(FlowOwner owner, OrderPresenter screen, boolean skipWhenSet) {
		super(owner, screen);
		this.skipWhenSet = skipWhenSet;
	}

	@Override
	public Maybe<Object> run() {
		boolean skip = skipWhenSet;
		// The flag is cleared before the check, so it counts for the first run only and every
		// later run goes to open.
		skipWhenSet = false;
		// Skips only with at least two entries and a non-empty last one; a stack of one entry, or
		// of three with an empty last entry, still opens.
		if (skip && screen.itineraryStack.size() >= 2 && !screen.itineraryStack.get(screen.itineraryStack.size() - 1).isEmpty()) {
			return Maybe.just(screen.itineraryStack);
		}
		return open(screen.itineraryStack);
	}
}
