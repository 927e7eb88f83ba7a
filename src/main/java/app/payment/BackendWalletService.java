/*
 * pay sends a CardPaymentRequest, then polls the order's payment status on the io scheduler. Only
 * after polling ends does it emit the backend's first answer.
 */
package app.payment;

import commands.PaymentPoller;

import data.PaymentRequest;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import messages.CardPaymentRequest;
import messages.PaymentStatus;

import payment.PaymentState;

import protocol.PollPaymentStatusResponse;

import wallet.WalletService;

/**
 * Pays orders by card through the taxi backend: sends the payment, then polls its status
 * (PaymentPoller, CaseDispatcher kind 26) until the backend reports the order paid; on the main thread.
 */
public class BackendWalletService implements WalletService {
	public final app.state.AppState state;
	/**
	 * The poll interval in milliseconds; it is read when pay builds its poller, so a change
	 * affects only later payments.
	 */
	public long periodMillis = 300;

	public BackendWalletService(app.state.AppState state) {
		this.state = state;
	}

	@Override
	public Single<Object> pay(PaymentRequest request) {
		PaymentPoller poller = new PaymentPoller(
				payment -> state.<PaymentStatus>send(new PaymentStatus(payment.paymentId)).map(answer -> new PollPaymentStatusResponse(answer.completed, false, null)),
				periodMillis, Schedulers.io());
		return state.<Object>send(new CardPaymentRequest(request))
				.flatMap(answer -> poller.poll(new PaymentState(request.orderId.value)).ignoreElements().toSingleDefault(answer))
				.observeOn(AddCardPresenter.MAIN);
	}
}
