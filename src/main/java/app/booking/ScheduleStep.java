/*
 * Schedule step: runs the inherited open on the preorder watcher and, when the result is a Long,
 * stores it as the watcher's deadline.
 */
package app.booking;

import app.checkout.OrderPresenter;

import io.reactivex.Maybe;

/**
 * The preorder time (the time picker); the picked time becomes the watcher's deadline.
 */
public class ScheduleStep extends BookingStep {

	public ScheduleStep(FlowOwner owner, OrderPresenter screen) {
		super(owner, screen);
	}

	@Override
	public Maybe<Object> run() {
		return open(screen.preorderWatcher).doOnSuccess(time -> {
			// Any other result type, or a completion with no value, leaves the deadline as it was.
			if (time instanceof Long) {
				screen.preorderWatcher.deadline.set((Long) time);
			}
		});
	}
}
