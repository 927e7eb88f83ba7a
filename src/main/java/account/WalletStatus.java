/*
 * Wraps a WalletState and passes on its status stream unchanged as whether the wallet is active.
 */
package account;

import io.reactivex.Observable;

import wallet.WalletState;

/** Whether the customer's wallet is active. */
public class WalletStatus {
	public final WalletState state;

	public WalletStatus(WalletState state) {
		this.state = state;
	}

	public Observable<Boolean> isActive() {
		return state.observeStatus();
	}
}
