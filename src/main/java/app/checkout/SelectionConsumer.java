/*
 * Routes profile snapshots into a SubscriptionRegistry. Kind 0 registers each snapshot it receives
 * and every other kind unregisters it, so one class serves as both the add and the remove
 * callback.
 */
package app.checkout;

import snapshot.ProfileSnapshot;
import app.subscriptions.SubscriptionRegistry;

import io.reactivex.functions.Consumer;

public final class SelectionConsumer implements Consumer {
    public final int kind;
    public final SubscriptionRegistry handler;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.handler.register((ProfileSnapshot) value);
                return;
            default:
                this.handler.unregister((ProfileSnapshot) value);
                return;
        }
    }

    public SelectionConsumer(SubscriptionRegistry handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }
}
