/*
 * Adapts a PendingTask's success, failure, completion and cancel callbacks into calls on one
 * MaybeEmitter. The kind fixed at construction picks the path. Kind 0 on success and kind 1 on
 * failure call the emitter directly. Every other case wraps the outcome in a task object and runs
 * it only while the emitter has not been disposed. UpstreamSubscriber creates one instance per
 * registered listener, using kinds 0 to 5.
 */
package app.dispatch;

import delivery.EmitterValueTask;

import emitters.EmitterTask;

import io.reactivex.MaybeEmitter;

import tasks.CancelListener;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessListener;

/** Forwards the outcome of a {@link PendingTask} to a {@link MaybeEmitter}. */
public final class CompletionObserver
    implements SuccessListener, FailureListener, CompleteListener, CancelListener {
  public final int kind;
  public final MaybeEmitter observer;

  @Override
  public void onCancel() {
    // The task is built before the disposal check, but it runs only when the emitter is still
    // live.
    EmitterTask task = new EmitterTask(observer, 1);
    if (!observer.isDisposed()) {
      task.run();
    }
  }

  @Override
  public void onFailure(Exception error) {
    switch (kind) {
      case 1:
        {
          // Kind 1 signals the error and then calls onComplete; an RxJava create-emitter ignores
          // any signal after the first terminal one.
          observer.onError(error);
          observer.onComplete();
          return;
        }
      default:
        {
          EmitterValueTask task = new EmitterValueTask(observer, error);
          if (!observer.isDisposed()) {
            task.run();
          }
          return;
        }
    }
  }

  @Override
  public void onComplete(PendingTask source) {
    EmitterTask task = new EmitterTask(observer, 0);
    if (!observer.isDisposed()) {
      task.run();
    }
  }

  @Override
  public void onSuccess(Object value) {
    switch (kind) {
      case 0:
        {
          // Kind 0 emits the value and then calls onComplete; the second terminal call is ignored
          // by the emitter.
          observer.onSuccess(value);
          observer.onComplete();
          return;
        }
      default:
        {
          EmitterValueTask task = new EmitterValueTask(observer, value);
          if (!observer.isDisposed()) {
            task.run();
          }
          return;
        }
    }
  }

  public CompletionObserver(MaybeEmitter observer, int kind) {
    this.kind = kind;
    // Each branch assigns the same emitter, so kind only changes behaviour inside the listener
    // methods.
    if (kind != 1) {
      if (kind != 2) {
        if (kind != 3) {
          if (kind != 4) {
            this.observer = observer;
            return;
          }
          this.observer = observer;
          return;
        }
        this.observer = observer;
        return;
      }
      this.observer = observer;
      return;
    }
    this.observer = observer;
  }
}
