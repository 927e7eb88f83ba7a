/*
 * Holds the two event streams handed to a single-order screen; both are set once in the
 * constructor and read directly, with no filtering here.
 */
package app.state;

import io.reactivex.Observable;

import wallet.WalletEvent;

/** The session's order streams a screen of one order follows: its new snapshots and its removal. */
public class ClientSession {
	public final Observable<WalletEvent> orderUpdates;
	public final Observable<WalletEvent> orderEvents;

	public ClientSession(Observable<WalletEvent> orderUpdates, Observable<WalletEvent> orderEvents) {
		this.orderUpdates = orderUpdates;
		this.orderEvents = orderEvents;
	}
}
