/*
 * Holds a wallet creation's reply; success is boxed from a boolean, so this constructor never
 * leaves it null.
 */
package app.api;

import model.DeviceId;

/** The backend's answer to a wallet creation: whether it succeeded and the new wallet's id. */
public class WalletResult {
	public final Boolean success;
	public final DeviceId walletId;

	public WalletResult(boolean success, DeviceId walletId) {
		this.success = success;
		this.walletId = walletId;
	}
}
