/*
 * A Runnable that settles a Maybe with a stored outcome when it runs.
 */
package delivery;

import io.reactivex.MaybeEmitter;

/** Delivers a task's outcome to a Maybe: an exception as an error, any other value as success. */
public final class EmitterValueTask implements Runnable {
	public final MaybeEmitter emitter;
	public final Object value;

	public EmitterValueTask(MaybeEmitter emitter, Object value) {
		this.emitter = emitter;
		this.value = value;
	}

	@Override
	public void run() {
		// Decided by type alone: an Exception errors the Maybe, and any other value goes to
		// onSuccess, where RxJava 2 turns a null into an error.
		if (value instanceof Exception) {
			emitter.onError((Exception) value);
		} else {
			emitter.onSuccess(value);
		}
	}
}
