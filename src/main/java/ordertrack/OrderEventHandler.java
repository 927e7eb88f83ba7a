/*
 * Stream handler for OrderTracker, chosen by kind: 0 for clear events, 1 for order updates, and
 * any other value for removals.
 */
package ordertrack;

import io.reactivex.functions.Consumer;

import java.util.Set;

import signals.ClearEvent;

import wallet.WalletEvent;

public final class OrderEventHandler implements Consumer {

    public final int kind;

    public final OrderTracker target;

    public OrderEventHandler(final OrderTracker tracker, final int kind) {
        this.kind = kind;
        this.target = tracker;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0:
                final OrderTracker orderTracker = this.target;
                // Anything but a ClearEvent fails this cast.
                event = (ClearEvent) event;
                final Set<WalletEvent> activeOrders = orderTracker.activeOrders;
                // Clearing drops every tracked order and reports inactive, keeping the current
                // flag.
                activeOrders.clear();
                orderTracker.updateState(false, orderTracker.flagged);
                break;
            case 1:
                this.target.updateOrder((WalletEvent) event);
                break;
            default:
                final OrderTracker tracker = this.target;
                event = (WalletEvent) event;
                Set<WalletEvent> remaining = tracker.activeOrders;
                // A removal reports inactive only when it empties the set, so other tracked orders
                // keep the tracker active.
                remaining.remove(event);
                if (remaining.isEmpty()) {
                    tracker.updateState(false, tracker.flagged);
                }
                break;
        }
    }
}
