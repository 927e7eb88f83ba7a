/*
 * Wraps a finished order for the session's plugin host.
 */
package wallet;

/**
 * What the session's plugins report: an order that finished (reported once per order).
 */
public class SessionEvent {
	public final WalletEvent finishedOrder;

	public SessionEvent(WalletEvent finishedOrder) {
		this.finishedOrder = finishedOrder;
	}
}
