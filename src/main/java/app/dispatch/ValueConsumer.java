/*
 * Rx consumer that writes a loaded CounterState into its ExpiringCache for kind 0, and resets the
 * cache to an empty Maybe for any other kind, whatever the value.
 */
package app.dispatch;

import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.util.Objects;

/** Stores a loaded item in the owner's cache, or clears the cache on error. */
public final class ValueConsumer implements Consumer {
    public final int kind;
    public final ExpiringCache owner;

    public ValueConsumer(ExpiringCache owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                CounterState item = (CounterState) value;
                // A null item throws before the cache changes.
                Objects.requireNonNull(item, "item is null");
                owner.cache = Maybe.just(item);
                return;
            }
            default: {
                owner.cache = Maybe.empty();
                return;
            }
        }
    }
}
