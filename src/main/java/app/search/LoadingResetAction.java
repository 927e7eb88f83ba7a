/*
 * Ends the loading state of a RemoteSearchRepository when its search stream finishes.
 */
package app.search;

import io.reactivex.functions.Action;

public final class LoadingResetAction implements Action {
    public final int kind;
    public final RemoteSearchRepository repository;

    public LoadingResetAction(RemoteSearchRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind take the same step: both push false to the repository's
        // loading subject.
        switch (this.kind) {
            case 0:
                this.repository.loading.onNext(false);
                return;
            default:
                this.repository.loading.onNext(false);
                return;
        }
    }
}
