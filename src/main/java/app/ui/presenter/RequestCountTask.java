/*
 * Moves the request cache's shared activeCount by one, up for step 0 and down for any other step.
 * The actor system's loading state is switched only on the edge between zero and one.
 */
package app.ui.presenter;

public final class RequestCountTask implements Runnable {
    public final ActorRequestCache requestCache;
    public final int step;

    public RequestCountTask(ActorRequestCache requestCache, int step) {
        this.step = step;
        this.requestCache = requestCache;
    }

    public final void run() {
        switch (step) {
            case 0:
                int activeCount = requestCache.activeCount;
                requestCache.activeCount = activeCount + 1;
                // Only the 0 to 1 change starts loading. Each increment needs a matching decrement
                // task, or the count never returns to 0 and stopLoading is never called.
                if (activeCount == 0) {
                    requestCache.actorSystem.startLoading();
                    return;
                }
                return;
            default:
                int remaining = requestCache.activeCount - 1;
                requestCache.activeCount = remaining;
                if (remaining == 0) {
                    requestCache.actorSystem.stopLoading();
                    return;
                }
                return;
        }
    }
}
