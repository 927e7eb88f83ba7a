/*
 * Feeds Rx results back into an OrderStatusTracker, and the kind fixes both the input type and the
 * step. Kind 0 clears the open orders and picks again, 1 applies an order update, 2 removes an
 * order, and any other kind reads a loaded screen's exit mode.
 */
package app.orders;

import app.common.PaymentResultEvent;

import wallet.WalletEvent;

import io.reactivex.functions.Consumer;

public final class TrackerConsumer implements Consumer {

    public final int kind;
    public final OrderStatusTracker tracker;

    public TrackerConsumer(OrderStatusTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                PaymentResultEvent ev = (PaymentResultEvent) value;
                tracker.orders.clear();
                tracker.pickNextOrder();
                return;
            }
            case 1:
                tracker.updateOrder((WalletEvent) value);
                return;
            case 2: {
                WalletEvent event = (WalletEvent) value;
                // Picks again only when the order was really in the list; clearing currentOrder
                // first makes an empty list lead to state 1.
                if (tracker.orders.remove(event)) {
                    if (event == tracker.currentOrder) {
                        tracker.currentOrder = null;
                    }
                    tracker.pickNextOrder();
                }
                return;
            }
            default:
                PresentedScreen<?> presentedScreen = (PresentedScreen<?>) value;
                exitMode(presentedScreen);
                return;
        }
    }

    /**
     * A null exit mode picks again instead of setting a state; NONE, BACK and PICKUP_LOCATION give
     * state 1, and EXIT gives 4.
     */
    private void exitMode(PresentedScreen<?> presentedScreen) {
        PresentedScreen.ExitMode mode = presentedScreen.exitMode;
        int state = 1;
        if (mode != null) {
            switch (mode.ordinal()) {
                case 0:
                case 1:
                case 3:
                    break;
                case 2:
                    state = 4;
                    break;
                default:
                    return;
            }

            tracker.setState(state);
        } else {
            tracker.pickNextOrder();
        }
    }
}
