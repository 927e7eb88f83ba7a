/*
 * Immutable answer that keeps the caller's wallet list as given. Each Wallet is an immutable
 * record whose fields are fixed at construction, so a changed wallet needs a new instance.
 */
package app.protocol;

import java.util.List;

import model.DeviceId;

/** The backend's answer to a wallet list request: the passenger's wallets. */
public class WalletListResponse {
	public final List<Wallet> wallets;

	public WalletListResponse(List<Wallet> wallets) {
		this.wallets = wallets;
	}

	/** One wallet: its id, whether it may pay, and its rank (lower first). */
	public static class Wallet {
		public final DeviceId id;
		public final boolean active;
		public final int priority;

		public Wallet(DeviceId id, boolean active, int priority) {
			this.id = id;
			this.active = active;
			this.priority = priority;
		}
	}
}
