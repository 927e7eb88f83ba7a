/*
 * Runs one of two closing steps for a StatusCallable update, chosen by the constructor used. Kind
 * 0 clears the cache's updating flag, and kind 1 completes the waiting subject.
 */
package app.repository;

import io.reactivex.functions.Action;
import io.reactivex.subjects.CompletableSubject;

public final class ActionRunnable implements Action {
    public final int kind;
    public final Object target;
    
    public ActionRunnable(final CodeStatusCache statusCache) {
        this.kind = 0;
        this.target = statusCache;
    }
    
    public ActionRunnable(final CompletableSubject subject) {
        this.kind = 1;
        this.target = subject;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((CodeStatusCache)this.target).updating = false;
                return;
            }
            default: {
                ((CompletableSubject)this.target).onComplete();
                return;
            }
        }
    }
}
