/*
 * Implements both wallet calls by sending one message through RequestSender, mapping the answer to
 * the app's result type, and then moving delivery onto AddCardPresenter.MAIN.
 */
package coupons;

import app.api.TopUpResult;
import app.api.TopUpStatus;
import app.api.WalletResult;
import app.model.TopUpDetails;

import io.reactivex.Single;

import messages.Snapshot;
import messages.VoucherActivation;
import messages.WalletCreation;

import model.DeviceId;

import transport.RequestSender;

/** The wallet API on the taxi backend: WalletCreation (answered with the account) and VoucherActivation. */
public class BackendCouponApi implements CouponService.Api {
	public final RequestSender sender;

	public BackendCouponApi(RequestSender sender) {
		this.sender = sender;
	}

	@Override
	public Single<WalletResult> activate(DeviceId account) {
		// The created Snapshot's id becomes the result's id, and a successful answer is always
		// reported as true; a failed send stays an error.
		return sender.<Snapshot>send(new WalletCreation(account)).map(created -> new WalletResult(true, created.id)).observeOn(app.payment.AddCardPresenter.MAIN);
	}

	@Override
	public Single<TopUpResult> activate(DeviceId wallet, String code) {
		return sender.<VoucherActivation>send(new VoucherActivation(wallet, code))
				.map(answer -> new TopUpResult(TopUpStatus.values()[answer.status], new TopUpDetails(answer.wallet, answer.amount))).observeOn(app.payment.AddCardPresenter.MAIN);
	}
}
