/*
 * An Action that writes one key and double value into the owning ReadingUpdater's store when run.
 * Nothing is written until a caller or an Rx chain invokes run.
 */
package app.sync2;

import io.reactivex.functions.Action;

public final class DelayedUpdate implements Action {

    public DelayedUpdate(
            final ReadingUpdater owner,
            final String key,
            final double value
    ) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public final String key;

    public final ReadingUpdater owner;

    public final double value;

    @Override
    public void run() {
        this.owner.store.put(this.key, this.value);
    }
}
