/*
 * A thin holder of the Api implementation. The two activate overloads differ by their parameters:
 * a DeviceId alone creates a wallet, and a DeviceId with a code activates a voucher.
 */
package coupons;

import app.api.TopUpResult;
import app.api.WalletResult;

import io.reactivex.Single;

import model.DeviceId;

/** The wallet API the voucher screen uses: create a wallet for an account, activate a code into a wallet. */
public class CouponService {
	public final Api api;

	public CouponService(Api api) {
		this.api = api;
	}

	/** The backend's wallet calls. */
	public interface Api {
		/** Creates a wallet for the account (a company; null for the passenger's own). */
		Single<WalletResult> activate(DeviceId account);

		/** Activates the voucher code into the wallet. */
		Single<TopUpResult> activate(DeviceId wallet, String code);
	}
}
