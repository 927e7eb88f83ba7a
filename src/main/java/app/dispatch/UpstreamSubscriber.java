/*
 * Bridges a PendingTask into RxJava. Each subscribe call registers fresh listeners on the task
 * that forward its outcome to that call's emitter, so every subscriber adds its own set of
 * listeners. For Maybe subscribers the kind decides how many listeners are added and which
 * CompletionObserver kinds handle them.
 */
package app.dispatch;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import listeners.SingleTaskListener;

import tasks.PendingTask;

/** Subscribes to a {@link PendingTask} by registering listeners that forward its outcome. */
public final class UpstreamSubscriber implements MaybeOnSubscribe, io.reactivex.SingleOnSubscribe {
  /**
   * The kind chooses which listeners are registered; it does not affect subscribe(SingleEmitter).
   */
  public final int kind;
  public final PendingTask upstream;

  @Override
  public void subscribe(MaybeEmitter observer) {
    switch (kind) {
      case 0:
        {
          // Kind 0 registers only success and failure listeners, which call the emitter directly;
          // completion and cancellation are not observed.
          upstream.addSuccessListener(new CompletionObserver(observer, 0));
          upstream.addFailureListener(new CompletionObserver(observer, 1));
          return;
        }
      default:
        {
          // Other kinds register all four listeners with CompletionObserver kinds 2 to 5, each of
          // which forwards through a task that runs only while the emitter is not disposed.
          upstream.addSuccessListener(new CompletionObserver(observer, 2));
          upstream.addFailureListener(new CompletionObserver(observer, 3));
          upstream.addCompleteListener(new CompletionObserver(observer, 4));
          upstream.addCancelListener(new CompletionObserver(observer, 5));
          return;
        }
    }
  }

  @Override
  public void subscribe(io.reactivex.SingleEmitter observer) {
    // Single subscribers always get all four listeners, whatever kind is set.
    upstream.addSuccessListener(new SingleTaskListener(observer, 1));
    upstream.addFailureListener(new SingleTaskListener(observer, 2));
    upstream.addCancelListener(new SingleTaskListener(observer, 3));
    upstream.addCompleteListener(new SingleTaskListener(observer, 4));
  }

  public UpstreamSubscriber(PendingTask upstream, int kind) {
    this.kind = kind;
    // Both branches store the same task, so kind matters only in subscribe(MaybeEmitter).
    if (kind != 1) {
      this.upstream = upstream;
      return;
    }
    this.upstream = upstream;
  }
}
