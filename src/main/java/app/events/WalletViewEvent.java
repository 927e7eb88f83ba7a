/*
 * A UI event of five types. The payload's kind depends on the type, as noted on each constant;
 * BACK's payload is not described.
 */
package app.events;

import events.UiEvent;

/** What the wallet view reports (the screen switches on the ordinals). */
public class WalletViewEvent extends UiEvent<WalletViewEvent.Type> {
	public enum Type {
		BACK,
		/** payload: Optional of the selected wallet's DeviceId */
		SELECT_WALLET,
		/** payload: the company's DeviceId or null */
		CREATE_WALLET,
		/** payload: the wallet's DeviceId */
		ACTIVATE_VOUCHER,
		/** payload: a WalletMessage.ActionType */
		ACTION
	}

	public WalletViewEvent(Type type, Object payload) {
		super(type, payload);
	}
}
