/*
 * Polls a payment's status on a timer. Observable.interval ticks at once and then every
 * periodMillis on the given scheduler, so with 2000 the calls start at 0, 2000 and 4000 ms. Each
 * tick calls statusApi for the same state, and the answers pass one at a time, in tick order,
 * through a CaseDispatcher, which may or may not turn each into a PaymentResult. The stopped
 * subject is shared by every stream poll() makes, so one stop() call ends them all.
 */
package commands;

import app.dispatch.CaseDispatcher;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import payment.PaymentResult;
import payment.PaymentState;

import protocol.PollPaymentStatusResponse;

/**
 * Asks the backend for a payment's status every periodMillis until the payment completes (or
 * stop() is called). Each answer that is not complete becomes a result (CaseDispatcher kind 26).
 */
public class PaymentPoller {
	public final Function<PaymentState, Single<PollPaymentStatusResponse>> statusApi;
	public final long periodMillis;
	public final Scheduler scheduler;
	public final CompletableSubject stopped = CompletableSubject.create();

	public PaymentPoller(Function<PaymentState, Single<PollPaymentStatusResponse>> statusApi, long periodMillis, Scheduler scheduler) {
		this.statusApi = statusApi;
		this.periodMillis = periodMillis;
		this.scheduler = scheduler;
	}

	@SuppressWarnings("unchecked")
	public Observable<PaymentResult> poll(PaymentState state) {
		// takeUntil comes before concatMapSingle, so stop() ends the ticks, but a status call
		// already under way still finishes and is dispatched.
		return Observable.interval(0, periodMillis, TimeUnit.MILLISECONDS, scheduler)
				.takeUntil(stopped.toObservable())
				.concatMapSingle(tick -> statusApi.apply(state))
				.concatMapMaybe(new CaseDispatcher(this, state));
	}

	public void stop() {
		stopped.onComplete();
	}
}
