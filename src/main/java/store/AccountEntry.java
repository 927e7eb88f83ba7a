/*
 * Pairs a wallet device, fixed at construction, with an active flag that can change later.
 */
package store;

import model.Device;

/**
 * A stored wallet account: the wallet as the backend sent it and whether it is the active one.
 */
public class AccountEntry {
	public final Device device;
	public boolean active;

	public AccountEntry(Device device, boolean active) {
		this.device = device;
		this.active = active;
	}

	/** The key of the account in the store. */
	public String id() {
		return device.accountId;
	}
}
