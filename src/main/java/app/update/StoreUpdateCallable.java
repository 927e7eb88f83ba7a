package app.update;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

/**
 * Picks one of two fixed results by kind: 0 yields OPENED_STORE, and any other value falls through
 * to Maybe.empty().
 */
public final class StoreUpdateCallable implements Callable {

    public static final StoreUpdateCallable OPEN_STORE = new StoreUpdateCallable(0);
    public static final StoreUpdateCallable CHECK_UPDATE = new StoreUpdateCallable(1);
    public final int kind;

    public StoreUpdateCallable(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only kind 0 is matched, so CHECK_UPDATE and any unknown kind share the default branch.
        switch (this.kind) {
            case 0:
                return AppUpdater.UpdateStatus.OPENED_STORE;
            default:
                return Maybe.empty();
        }
    }
}
