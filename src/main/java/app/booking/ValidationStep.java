/*
 * Validation step: reads the preorder deadline and passes it through only while it still lies in
 * the future.
 */
package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * Checks the preorder before going on: a time is picked and it is still ahead.
 */
public class ValidationStep extends BookingStep {

	public ValidationStep(FlowOwner owner, OrderPresenter screen) {
		super(owner, screen);
	}

	@Override
	public Maybe<Object> run() {
		long deadline = screen.preorderWatcher.deadline.get();
		// A deadline equal to the current time counts as passed, and it goes to open with that
		// value.
		if (deadline <= System.currentTimeMillis()) {
			return open(deadline);
		}
		return Maybe.just(deadline);
	}
}
