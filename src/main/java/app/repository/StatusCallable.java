/*
 * Builds the Completables for CodeStatusCache.removeGroup in two steps, chosen by kind. Kind 0
 * runs on each subscription to removeGroup and decides whether to start an update or wait on the
 * one that is running. Kind 1 runs when that deferred update is subscribed and sends the versioned
 * request. Both read and write the cache's pending subject and updating flag, and ActionRunnable
 * resets them when the update ends.
 */
package app.repository;

import handlers.ForwardingHandler;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.Callable;

import model.DeviceId;
import model.VersionedId;

public final class StatusCallable implements Callable {
    public final int kind;
    public final CodeStatusCache holder;
    public final DeviceId code;
    
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Completable pending = holder.pending;
                // While an update runs, callers wait on its subject; otherwise a new update is deferred
                if (pending == null || !holder.updating) {
                    holder.pending = CompletableSubject.create();
                    final StatusCallable update = new StatusCallable(holder, code, 1);
                    pending = Completable.defer(update);
                }
                // A caller that waits gets the subject itself and completes when the running
                // update completes it.
                return pending;
            }
            default: {
                holder.updating = true;
                // The version is one more than the stored count: no entry gives 1, and an entry of
                // 3 gives 4.
                final long count = holder.counts.getOrDefault(code, 0L) + 1L;
                final VersionedId request = new VersionedId(code, Long.valueOf(count));
                // doFinally clears updating after completion, error or disposal, so the next
                // caller starts a fresh update.
                final Completable update = holder.service.perform(request).doFinally(new ActionRunnable(holder));
                // The subject is read when this update is subscribed, so it is the one that
                // waiting callers were given.
                final CompletableSubject subject = holder.pending;
                final Completable completed = update.doOnComplete(new ActionRunnable(subject));
                final CompletableSubject errorSubject = holder.pending;
                // On failure, the error goes to a ForwardingHandler built on that same subject.
                return completed.doOnError(new ForwardingHandler(errorSubject));
            }
        }
    }
    
    public StatusCallable(final CodeStatusCache holder, final DeviceId code, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.code = code;
    }
}
