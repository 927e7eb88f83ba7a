/*
 * Watches order snapshots and reports each finished one to the plugin host as a SessionEvent. It
 * leaves the one-time check to the cleaner's notifyOnce.
 */
package viewstate;

import domain.OrderStatus;

import io.reactivex.functions.Consumer;

import ordertrack.FinishedOrderCleaner;

import wallet.SessionEvent;
import wallet.WalletEvent;

/**
 * Reports each finished order (paid or not) to the plugin host once.
 */
public final class FinishedOrderSubscriber implements Consumer<WalletEvent> {
	public final FinishedOrderCleaner cleaner;

	public FinishedOrderSubscriber(FinishedOrderCleaner cleaner) {
		this.cleaner = cleaner;
	}

	@Override
	public void accept(WalletEvent order) {
		OrderStatus status = order.getStatus();
		// Orders without an id, and any status other than the two finished ones, are ignored.
		if (order.getId() != null && (status == OrderStatus.FINISHED_PAID || status == OrderStatus.FINISHED_UNPAID)) {
			cleaner.notifyOnce(order, finished -> cleaner.host.events.onNext(new SessionEvent(finished)));
		}
	}
}
