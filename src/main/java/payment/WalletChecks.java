/*
 * Turns a possibly missing wallet id into a Maybe for reactive chains.
 */
package payment;

import io.reactivex.Maybe;

import model.DeviceId;

/** The wallet to activate into: the given one, or empty when a wallet must be created first. */
public final class WalletChecks {
	private WalletChecks() {
	}

	public static Maybe<DeviceId> verify(DeviceId wallet) {
		// A null wallet gives an empty Maybe, which completes without a value.
		return wallet != null ? Maybe.just(wallet) : Maybe.empty();
	}
}
