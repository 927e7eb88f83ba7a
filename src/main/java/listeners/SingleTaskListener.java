/*
 * Bridges a task's callbacks onto an RxJava SingleEmitter: success emits the result, failure and
 * cancellation end it with an error, and completion does nothing.
 */
package listeners;

import io.reactivex.SingleEmitter;

import java.util.concurrent.CancellationException;

import tasks.CancelListener;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessListener;

/** Hands a task's outcome to a Single: 1 success, 2 failure, 3 cancel; 4 (complete) adds nothing. */
public final class SingleTaskListener implements SuccessListener, FailureListener, CancelListener, CompleteListener {
	public final SingleEmitter emitter;
	public final int kind;

	public SingleTaskListener(SingleEmitter emitter, int kind) {
		this.emitter = emitter;
		this.kind = kind;
	}

	@Override
	public void onSuccess(Object result) {
		emitter.onSuccess(result);
	}

	@Override
	public void onFailure(Exception error) {
		emitter.onError(error);
	}

	@Override
	public void onCancel() {
		// Cancellation becomes a CancellationException, so subscribers see it through their error
		// path.
		emitter.onError(new CancellationException("task canceled"));
	}

	@Override
	public void onComplete(PendingTask source) {
	}
}
