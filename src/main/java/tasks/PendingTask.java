/*
 * Holds a result that is settled once. setResult, setException and cancel all go through settle,
 * which records the outcome under the lock and then runs the queued listeners outside it. whenDone
 * either queues a listener or runs it at once. Each listener kind checks the recorded outcome to
 * decide whether to call its callback.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that arrives later: settled once by setResult, setException or cancel. Listeners added
 * before that run when it settles; listeners added after run at once.
 */
public class PendingTask<T> {
	private final List<Runnable> waiting = new ArrayList<>();
	private boolean done;
	private boolean canceled;
	private T result;
	private Exception error;

	public static <T> PendingTask<T> forResult(T result) {
		PendingTask<T> task = new PendingTask<>();
		task.setResult(result);
		return task;
	}

	public void setResult(T result) {
		settle(result, null, false);
	}

	public void setException(Exception error) {
		settle(null, error, false);
	}

	public void cancel() {
		settle(null, null, true);
	}

	private void settle(T result, Exception error, boolean canceled) {
		List<Runnable> ready;
		synchronized (this) {
			// Only the first settle counts; later calls return without changing the outcome or
			// running listeners.
			if (done) return;
			this.done = true;
			this.result = result;
			this.error = error;
			this.canceled = canceled;
			// Copied and cleared under the lock and then run outside it, so a listener can add
			// listeners or read the task without blocking.
			ready = new ArrayList<>(waiting);
			waiting.clear();
		}
		// Listeners run on the thread that settles the task, in the order they were added.
		for (Runnable r : ready) r.run();
	}

	private void whenDone(Runnable r) {
		synchronized (this) {
			if (!done) {
				waiting.add(r);
				return;
			}
		}
		// Runs at once on the caller's thread when the task is already settled.
		r.run();
	}

	/** The result, or null while unsettled or when it failed. */
	public synchronized T getResult() {
		return result;
	}

	public boolean isSuccessful() {
		// setResult(null) still counts as a success.
		return done && !canceled && error == null;
	}

	public PendingTask<T> addSuccessListener(SuccessListener<? super T> listener) {
		whenDone(() -> { if (isSuccessful()) listener.onSuccess(result); });
		return this;
	}

	public PendingTask<T> addOnSuccessListener(SuccessListener<? super T> listener) {
		return addSuccessListener(listener);
	}

	public PendingTask<T> addFailureListener(FailureListener listener) {
		whenDone(() -> { if (error != null) listener.onFailure(error); });
		return this;
	}

	public PendingTask<T> addCompleteListener(CompleteListener listener) {
		// Runs once the task settles, whatever the outcome.
		whenDone(() -> listener.onComplete(this));
		return this;
	}

	public PendingTask<T> addCancelListener(CancelListener listener) {
		whenDone(() -> { if (canceled) listener.onCancel(); });
		return this;
	}
}
