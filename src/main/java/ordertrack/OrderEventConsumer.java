/*
 * Handles the order notifier's streams, chosen by kind. Kind 0 takes order updates and either has
 * the notifier notify at once or attaches a finish listener that is meant to react when the order
 * finishes. Any other kind takes removals and clears the order's finish listener.
 */
package ordertrack;

import entity.Event;

import io.reactivex.functions.Consumer;

import listeners.OrderFinishListener;

import model.DeviceId;

import notifications.NotifierPlugin;

import orders.OrderStatuses;

import wallet.WalletEvent;

import domain.OrderStatus;

public final class OrderEventConsumer implements Consumer {

    public final int kind;

    public final OrderNotifier target;

    public OrderEventConsumer(final OrderNotifier notifier, final int kind) {
        this.kind = kind;
        this.target = notifier;
    }

    @Override
    public final void accept(Object order) {
        switch (this.kind) {
            case 0:
                final NotifierPlugin notifier = this.target;
                final WalletEvent event = (WalletEvent) order;
                final DeviceId deviceId = event.getId();
                // Events without an id are ignored.
                if (deviceId != null) {
                    final OrderStatus status = event.getStatus();
                    final String orderId = deviceId.toString();
                    // Finished orders, paid or unpaid, are notified at once.
                    if (status != OrderStatus.FINISHED_PAID && status != OrderStatus.FINISHED_UNPAID) {
                        // For an ongoing order with no listener yet, an incomplete event gets an
                        // OrderFinishListener built from the notifier, id and event, while a
                        // completed one is notified now. Events that already have a listener, and
                        // statuses that are neither finished nor ongoing, change nothing.
                        if (OrderStatuses.isOngoing(status)) {
                            Event.FinishListener listener = event.finishListener;
                            if (listener == null) {
                                if (!event.completed) {
                                    final OrderFinishListener newListener = new OrderFinishListener(notifier, orderId, event);
                                    if (listener == null) {
                                        event.finishListener = newListener;
                                    }
                                } else {
                                    notifier.notifyOrder(orderId);
                                }
                            }
                        }
                    } else {
                        notifier.notifyOrder(orderId);
                    }
                }
                break;
            default:
                // Casting to WalletEvent throws for any other type before the listener is cleared.
                final Event removed = (WalletEvent) order;
                removed.setFinishListener(null);
                break;
        }
    }
}
