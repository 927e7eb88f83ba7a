package app.dispatch;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 stores each item; any other kind treats the value as an error, discards it and replaces
 * owner.items with Maybe.empty().
 */
public final class EventConsumer implements Consumer {
    public final int kind;
    public final ItemCache owner;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.owner.storeItem((messages.ImpressionList) value);
                return;

            default:
                Throwable error = (Throwable) value;
                this.owner.items = io.reactivex.Maybe.empty();
                return;
        }
    }

    public EventConsumer(ItemCache owner,
                  int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
