/*
 * Finish listener that asks the notifier to notify the order id stored at construction.
 */
package listeners;

import entity.Event;

import notifications.NotifierPlugin;

/**
 * Notifies the order's end when the order it was set on completes.
 */
public final class OrderFinishListener implements Event.FinishListener {
	public final NotifierPlugin notifier;
	public final String orderId;
	public final Event order;

	public OrderFinishListener(NotifierPlugin notifier, String orderId, Event order) {
		this.notifier = notifier;
		this.orderId = orderId;
		this.order = order;
	}

	@Override
	public void onFinished(Event event) {
		// The finishing event is not inspected; the fixed orderId is notified whatever event
		// finished.
		notifier.notifyOrder(orderId);
	}
}
