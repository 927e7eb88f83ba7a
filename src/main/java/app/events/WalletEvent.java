/*
 * A UI event whose only type is CREATE_WALLET and whose payload is always null.
 */
package app.events;

import events.UiEvent;

/** What the wallet presenter reports of itself: CREATE_WALLET when a wallet is to be made. */
public class WalletEvent extends UiEvent<WalletEvent.Type> {
	public WalletEvent(Type type) {
		super(type, null);
	}

	public enum Type {
		CREATE_WALLET
	}
}
