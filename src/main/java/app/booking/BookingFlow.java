/*
 * Drives a list of BookingSteps: add them, call prepare so each step knows the flow, then call
 * start. Each step's Maybe decides whether to move forward, go back or cancel. stop is the single
 * exit: it clears active, disposes the running step and reports busy false once.
 */
package app.booking;

import flows.BaseFlow;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Runs its steps in order: a step that goes on starts the next, one that goes back re-runs the one
 * before (back from the first cancels the flow). The busy consumer hears true while it runs.
 */
public class BookingFlow extends BaseFlow implements OrderFlow {
	/** A child screen closed without a result. */
	public static final Object BACK = new Object();
	public final Consumer<Boolean> busy;
	public final List<BookingStep> steps = new ArrayList<>();
	/**
	 * Is -1 before the first step runs.
	 */
	public int index = -1;
	/**
	 * Set only when the last step goes on; cancelling leaves it false.
	 */
	public boolean finished;
	public Disposable running;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public BookingFlow(Consumer busy) {
		this.busy = busy;
	}

	public void add(BookingStep step) {
		steps.add(step);
	}

	public void prepare() {
		for (BookingStep step : steps) {
			step.flow = this;
		}
	}

	@Override
	public void start() {
		active = true;
		busy.accept(true);
		runStep(0);
	}

	public void runStep(int i) {
		// After stop, late callbacks from a step are ignored.
		if (!active) {
			return;
		}
		if (i < 0) {
			cancel();
			return;
		}
		if (i >= steps.size()) {
			finished = true;
			stop();
			return;
		}
		index = i;
		// An error cancels the whole flow. A step that completes empty re-runs the one before, and
		// from step 0 that reaches -1 and cancels.
		running = steps.get(i).run().subscribe(value -> runStep(i + 1), error -> cancel(), () -> runStep(i - 1));
	}

	@Override
	public void cancel() {
		stop();
	}

	public void stop() {
		if (active) {
			active = false;
			if (running != null) {
				running.dispose();
			}
			busy.accept(false);
		}
	}
}
