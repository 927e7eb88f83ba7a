/*
 * Turns a settled task into the end of a Maybe: run completes the emitter for kind 0 and fails it
 * with a CancellationException for any other kind.
 */
package emitters;

import io.reactivex.MaybeEmitter;

import java.util.concurrent.CancellationException;

/** Ends a Maybe when its task settles: kind 0 (complete) completes it, kind 1 (cancel) fails it. */
public final class EmitterTask implements Runnable {
	public final MaybeEmitter emitter;
	public final int kind;

	public EmitterTask(MaybeEmitter emitter, int kind) {
		this.emitter = emitter;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind == 0) {
			emitter.onComplete();
		} else {
			emitter.onError(new CancellationException("task canceled"));
		}
	}
}
