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
    public final void accept(Object obj) {
        // kind picks the handling: 0 clears all orders, 1 updates one, any other value removes
        // one.
        switch (this.kind) {
            case 0:
                final OrderTracker orderTracker = this.target;
                obj = (ClearEvent) obj;
                final Set<WalletEvent> set = orderTracker.activeOrders;
                set.clear();
                orderTracker.updateState(false, orderTracker.flagged);
                break;
            case 1:
                this.target.updateOrder((WalletEvent) obj);
                break;
            default:
                final OrderTracker orderTracker2 = this.target;
                obj = (WalletEvent) obj;
                Set<WalletEvent> set2 = orderTracker2.activeOrders;
                set2.remove(obj);
                // Deactivation happens only when the last active order leaves. updateState ignores
                // it if the tracker is already inactive.
                if (set2.isEmpty()) {
                    orderTracker2.updateState(false, orderTracker2.flagged);
                }
                break;
        }
    }
}
