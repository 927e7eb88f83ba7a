/*
 * Bundles the io, computation and main schedulers so that one object carries all three to the code
 * that chooses between them.
 */
package app.dispatch;

import io.reactivex.Scheduler;

/** The schedulers of the in-app messaging: io (files, network), computation and main. */
public final class SchedulerSet {
	public final Scheduler io;
	public final Scheduler computation;
	public final Scheduler main;

	public SchedulerSet(Scheduler io, Scheduler computation, Scheduler main) {
		this.io = io;
		this.computation = computation;
		this.main = main;
	}
}
