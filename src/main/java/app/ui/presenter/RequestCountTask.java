package app.ui.presenter;

/**
 * Step 0 raises the cache's active-request count and any other step lowers it. Loading starts on
 * the change from 0 to 1 and stops on the change from 1 to 0.
 */
public final class RequestCountTask implements Runnable {
    public final ActorRequestCache requestCache;
    public final int step;

    public RequestCountTask(ActorRequestCache owner, int kind) {
        step = kind;
        this.requestCache = owner;
    }

    /**
     * The count is a plain field, so both steps must run on one thread. Each increment must be
     * matched by exactly one decrement, or the start and stop calls stop lining up.
     */
    public final void run() {
        switch (step) {
            case 0:
                ActorRequestCache activity2 = this.requestCache;
                int activeCount = activity2.activeCount;
                activity2.activeCount = activeCount + 1;
                if (activeCount == 0) {
                    activity2.actorSystem.startLoading();
                    return;
                }
                return;
            default:
                ActorRequestCache activity = this.requestCache;
                int a = activity.activeCount - 1;
                activity.activeCount = a;
                if (a == 0) {
                    activity.actorSystem.stopLoading();
                    return;
                }
                return;
        }
    }
}
